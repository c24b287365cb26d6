package paintlist;

import paintmodel.PaintInfo;

/**
 * A paint with its colour distance (CIEDE2000) to a target colour.
 */
public class ScoredPaint {
	public PaintInfo paint;
	/**
	 * Smaller means closer, and 0 means the same colour.
	 */
	public double distance;
}
