package color;

/**
 * Writes a colour the way the pickers show and return it.
 */
public final class ColorFormatter {

	/** "#RRGGBB" of the colour, without its alpha, e.g. "#FF8000"; Color.parseColor reads it back. */
	public static String format(int color) {
		// The mask drops alpha and %06X pads to six digits, e.g. 0xFF0000FF gives "#0000FF".
		return String.format("#%06X", color & 0xFFFFFF);
	}
}
