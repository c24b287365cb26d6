package colorpicker;

/**
 * Marks the screen a ColorPicker hands its chosen colour to; the picker's select button does that
 * screen's work.
 */
public interface HexColorCallback {
}
