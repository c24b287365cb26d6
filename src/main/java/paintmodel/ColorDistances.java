/*
 * Turns up to five scored matches into ready-to-bind values for one row of colour circles,
 * computing every slot's fields once in the constructor. A null match marks an empty slot, which
 * gets visible false, colour 0, a null id, zero bottles and no fill. isNoMatch reports whether all
 * five slots are empty. The shared distanceFormat renders a match's distance with exactly one
 * decimal in the device locale.
 */
package paintmodel;

import android.graphics.Color;

import java.text.NumberFormat;

import paintlist.ScoredPaint;

/**
 * What the colour tools show for one row of five paint circles, far left to far right: for each
 * slot whether it is shown, its colour, paint id (the circle's tag), bottle count, whether the
 * paint is owned (filled circle) and the match with its distance.
 */
public class ColorDistances {
	/**
	 * For example, in an English locale 12.345 becomes "12.3" and 4 becomes "4.0"; the separators
	 * follow the default locale.
	 */
	public final NumberFormat distanceFormat;

	public final boolean topFarLeftVisible;
	public final int topFarLeftColor;
	public final Integer topFarLeftId;
	public final int topFarLeftBottles;
	public final boolean topFarLeftFillIn;
	public final ScoredPaint topFarLeftMatch;

	public final boolean topLeftVisible;
	public final int topLeftColor;
	public final Integer topLeftId;
	public final int topLeftBottles;
	public final boolean topLeftFillIn;
	public final ScoredPaint topLeftMatch;

	public final boolean topCenterVisible;
	public final int topCenterColor;
	public final Integer topCenterId;
	public final int topCenterBottles;
	public final boolean topCenterFillIn;
	public final ScoredPaint topCenterMatch;

	public final boolean topRightVisible;
	public final int topRightColor;
	public final Integer topRightId;
	public final int topRightBottles;
	public final boolean topRightFillIn;
	public final ScoredPaint topRightMatch;

	public final boolean topFarRightVisible;
	public final int topFarRightColor;
	public final Integer topFarRightId;
	public final int topFarRightBottles;
	public final boolean topFarRightFillIn;
	public final ScoredPaint topFarRightMatch;

	public ColorDistances(ScoredPaint farLeft, ScoredPaint left, ScoredPaint center, ScoredPaint right, ScoredPaint farRight) {
		distanceFormat = NumberFormat.getNumberInstance();
		distanceFormat.setMaximumFractionDigits(1);
		distanceFormat.setMinimumFractionDigits(1);

		topFarLeftMatch = farLeft;
		topFarLeftVisible = farLeft != null;
		// Color.parseColor throws IllegalArgumentException on a colour string it cannot parse,
		// which stops the whole row from being built. An empty slot skips parsing and gets 0,
		// which is fully transparent black.
		topFarLeftColor = farLeft == null ? 0 : Color.parseColor(farLeft.paint.color);
		// A boxed Integer lets an empty slot carry null as its tag instead of a real paint id.
		topFarLeftId = farLeft == null ? null : Integer.valueOf(farLeft.paint.id);
		topFarLeftBottles = farLeft == null ? 0 : farLeft.paint.count;
		// The short-circuit && keeps the owned check from reading through a null match.
		topFarLeftFillIn = farLeft != null && farLeft.paint.owned;

		topLeftMatch = left;
		topLeftVisible = left != null;
		topLeftColor = left == null ? 0 : Color.parseColor(left.paint.color);
		topLeftId = left == null ? null : Integer.valueOf(left.paint.id);
		topLeftBottles = left == null ? 0 : left.paint.count;
		topLeftFillIn = left != null && left.paint.owned;

		topCenterMatch = center;
		topCenterVisible = center != null;
		topCenterColor = center == null ? 0 : Color.parseColor(center.paint.color);
		topCenterId = center == null ? null : Integer.valueOf(center.paint.id);
		topCenterBottles = center == null ? 0 : center.paint.count;
		topCenterFillIn = center != null && center.paint.owned;

		topRightMatch = right;
		topRightVisible = right != null;
		topRightColor = right == null ? 0 : Color.parseColor(right.paint.color);
		topRightId = right == null ? null : Integer.valueOf(right.paint.id);
		topRightBottles = right == null ? 0 : right.paint.count;
		topRightFillIn = right != null && right.paint.owned;

		topFarRightMatch = farRight;
		topFarRightVisible = farRight != null;
		topFarRightColor = farRight == null ? 0 : Color.parseColor(farRight.paint.color);
		topFarRightId = farRight == null ? null : Integer.valueOf(farRight.paint.id);
		topFarRightBottles = farRight == null ? 0 : farRight.paint.count;
		topFarRightFillIn = farRight != null && farRight.paint.owned;
	}

	/**
	 * This is true only when all five slots are empty, which is the same as every Visible flag
	 * being false, since each flag is set from its match being non-null.
	 */
	public boolean isNoMatch() {
		return topFarLeftMatch == null && topLeftMatch == null && topCenterMatch == null && topRightMatch == null && topFarRightMatch == null;
	}
}
