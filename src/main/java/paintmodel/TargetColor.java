package paintmodel;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * A colour to match paints against, with its CIELAB values and its hue in degrees.
 */
public class TargetColor {
	public int color;
	public double labL;
	public double labA;
	public double labB;
	public double hue;

	public TargetColor(int color) {
		this.color = color;
		double[] lab = new double[3];
		// Alpha is ignored; only the RGB channels decide the LAB values.
		ColorUtils.colorToLAB(color, lab);
		this.labL = lab[0];
		this.labA = lab[1];
		this.labB = lab[2];
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		this.hue = hsv[0];
	}

	/**
	 * Uses the stored Lab and hue instead of recomputing, so a paint matched against itself gives
	 * distance 0.
	 */
	public TargetColor(PaintInfo paint) {
		this.color = Color.parseColor(paint.color);
		this.labL = paint.labL;
		this.labA = paint.labA;
		this.labB = paint.labB;
		this.hue = paint.hue;
	}

	public int getColor() {
		return color;
	}
}
