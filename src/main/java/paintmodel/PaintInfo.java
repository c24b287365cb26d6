package paintmodel;

/**
 * One catalogue paint with the user's count, as read from paint_info and user_paints.
 */
public class PaintInfo {
	public int id;
	public String name;
	// "#RRGGBB"
	public String color;
	public String paintClass;
	public String manufacturer;
	public int count;
	/**
	 * Kept apart from count; the screens fill circles from owned.
	 */
	public boolean owned;
	/**
	 * Hue is in degrees (0 to 360); saturation and value run from 0 to 1, as in the paint_info
	 * rows.
	 */
	public float hue;
	public float saturation;
	public float value;
	public double labL;
	public double labA;
	public double labB;
	public boolean isMetallic;
	public boolean isWash;
	public boolean isSealer;
	public boolean isAuxiliary;
	public boolean isContrast;
	public boolean isPrimer;
	public boolean isPigment;
	public boolean isTexture;
	public boolean isAir;
}
