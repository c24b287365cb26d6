package paintlist;

import paintmodel.Paint2;

/**
 * A paint with its colour distance (CIEDE2000) to a target colour.
 */
public class ScoredPaint {
	public Paint2 paint;
	public double distance;
}
