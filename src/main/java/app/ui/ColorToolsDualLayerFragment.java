/*
 * Displays two rows of up to five paint swatches. Each row holds the closest paints found for one
 * hue-shifted copy of the target color. onCreateView binds the circles, distance labels, row
 * layouts and no-match buttons, so showColor and loadDistances may only run after it. showColor
 * works out the two shifted colors and asks buildViewModel for one ColorDistances result per
 * color. It then copies that result's five slot values into the top or the bottom widgets.
 * loadDistances shows or hides both distance rows from the inherited showDistances flag.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fragments.ColorSwatchFragment;
import paintmodel.ColorDistances;
import paintmodel.PaintType;
import paintmodel.TargetColor;
import settings.AppSettings;
import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.views.PaintCircle;

import java.text.NumberFormat;

/**
 * Shows two rows of closest paint matches, one for each hue-shifted variant of the target color.
 */
public class ColorToolsDualLayerFragment extends ColorSwatchFragment {

	/**
	 * Labels under the top-row circles, left to right. Each is filled from the matching slot of
	 * the top result's distance.
	 */
	public TextView topFarLeftDistance;
	public TextView topLeftDistance;
	public TextView topCenterDistance;
	public TextView topRightDistance;
	public TextView topFarRightDistance;

	/**
	 * Labels under the bottom-row circles. They are filled from the bottom result's slots, which
	 * use the same top-prefixed field names.
	 */
	public TextView bottomFarLeftDistance;
	public TextView bottomLeftDistance;
	public TextView bottomCenterDistance;
	public TextView bottomRightDistance;
	public TextView bottomFarRightDistance;

	/**
	 * Wrappers around each row of distance labels; loadDistances toggles each wrapper as a whole
	 * instead of its single labels.
	 */
	public LinearLayout topDistanceLayout;
	public LinearLayout bottomDistanceLayout;

	/**
	 * Top-row swatches, left to right. Each one's tag is set to the id of the slot it shows.
	 */
	public PaintCircle topFarLeftCircle;
	public PaintCircle topLeftCircle;
	public PaintCircle topCenterCircle;
	public PaintCircle topRightCircle;
	public PaintCircle topFarRightCircle;

	/**
	 * Bottom-row swatches, filled from the second hue-shifted color's result.
	 */
	public PaintCircle bottomFarLeftCircle;
	public PaintCircle bottomLeftCircle;
	public PaintCircle bottomCenterCircle;
	public PaintCircle bottomRightCircle;
	public PaintCircle bottomFarRightCircle;

	/**
	 * Circle rows that are swapped out for the matching no-match button when their half of the
	 * search finds nothing.
	 */
	public LinearLayout topCircleLine;
	public LinearLayout bottomCircleLine;
	/**
	 * Shown only in place of an empty circle row. Their clicks are recognised in onClick by being
	 * Buttons.
	 */
	public Button noMatchButtonTop;
	public Button noMatchButtonBottom;

	/**
	 * Inflates the layout and keeps a reference to every widget that showColor and loadDistances
	 * update. All ten circles and both no-match buttons get this fragment as their click listener,
	 * so the one onClick sorts them by view type.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_color_tools_dual_layer_subset, container, false);

		topFarLeftCircle = (PaintCircle) view.findViewById(R.id.top_far_left_circle);
		topFarLeftCircle.setOnClickListener(this);

		topLeftCircle = (PaintCircle) view.findViewById(R.id.top_left_circle);
		topLeftCircle.setOnClickListener(this);

		topCenterCircle = (PaintCircle) view.findViewById(R.id.top_center_circle);
		topCenterCircle.setOnClickListener(this);

		topRightCircle = (PaintCircle) view.findViewById(R.id.top_right_circle);
		topRightCircle.setOnClickListener(this);

		topFarRightCircle = (PaintCircle) view.findViewById(R.id.top_far_right_circle);
		topFarRightCircle.setOnClickListener(this);

		bottomFarLeftCircle = (PaintCircle) view.findViewById(R.id.bottom_far_left_circle);
		bottomFarLeftCircle.setOnClickListener(this);

		bottomLeftCircle = (PaintCircle) view.findViewById(R.id.bottom_left_circle);
		bottomLeftCircle.setOnClickListener(this);

		bottomCenterCircle = (PaintCircle) view.findViewById(R.id.bottom_center_circle);
		bottomCenterCircle.setOnClickListener(this);

		bottomRightCircle = (PaintCircle) view.findViewById(R.id.bottom_right_circle);
		bottomRightCircle.setOnClickListener(this);

		bottomFarRightCircle = (PaintCircle) view.findViewById(R.id.bottom_far_right_circle);
		bottomFarRightCircle.setOnClickListener(this);

		topFarLeftDistance = (TextView) view.findViewById(R.id.topFarLeftDistance);
		topLeftDistance = (TextView) view.findViewById(R.id.topLeftDistance);
		topCenterDistance = (TextView) view.findViewById(R.id.topCenterDistance);
		topRightDistance = (TextView) view.findViewById(R.id.topRightDistance);
		topFarRightDistance = (TextView) view.findViewById(R.id.topFarRightDistance);

		bottomFarLeftDistance = (TextView) view.findViewById(R.id.bottomFarLeftDistance);
		bottomLeftDistance = (TextView) view.findViewById(R.id.bottomLeftDistance);
		bottomCenterDistance = (TextView) view.findViewById(R.id.bottomCenterDistance);
		bottomRightDistance = (TextView) view.findViewById(R.id.bottomRightDistance);
		bottomFarRightDistance = (TextView) view.findViewById(R.id.bottomFarRightDistance);

		// colorStrip is a field declared in ColorSwatchFragment; it is assigned here from this
		// layout's background view.
		colorStrip = (LinearLayout) view.findViewById(R.id.linear_background);

		topDistanceLayout = (LinearLayout) view.findViewById(R.id.topDistanceLayout);
		bottomDistanceLayout = (LinearLayout) view.findViewById(R.id.bottomDistanceLayout);

		topCircleLine = (LinearLayout) view.findViewById(R.id.top_circle_line);
		bottomCircleLine = (LinearLayout) view.findViewById(R.id.bottom_circle_line);

		noMatchButtonTop = (Button) view.findViewById(R.id.no_match_button_top);
		noMatchButtonTop.setOnClickListener(this);
		noMatchButtonBottom = (Button) view.findViewById(R.id.no_match_button_bottom);
		noMatchButtonBottom.setOnClickListener(this);


		return  view;
	}

	/**
	 * Shows matches for two hue-shifted variants of the color: by -30 and +30 in display mode 0,
	 * by -120 and +120 otherwise.
	 */
	@Override
	public final void showColor(TargetColor targetColor) {
		// first feeds the top row and second the bottom row, so the negative hue offset always
		// ends up on top in both modes.
		Pair<TargetColor,TargetColor> halves;
		if (displayMode == 0) {
			TargetColor base = AppSettings.offsetHue(targetColor.getColor(), -30);
			TargetColor offset30 = AppSettings.offsetHue(targetColor.getColor(), 30);
			halves = new Pair<TargetColor, TargetColor>(base, offset30);
		} else {
			TargetColor base = AppSettings.offsetHue(targetColor.getColor(), -120);
			TargetColor offset120 = AppSettings.offsetHue(targetColor.getColor(), 120);
			halves = new Pair<TargetColor, TargetColor>(base, offset120);
		}

		// Each call runs its own repository query. If the fragment has no activity or no
		// arguments, both calls get the ColorDistances built from nulls instead.
		ColorDistances topHalf = buildViewModel(halves.first);
		ColorDistances bottomHalf = buildViewModel(halves.second);

		// A half with no match trades its circle row for the no-match button. GONE takes the row
		// out of the layout, while the single slots below use INVISIBLE, which keeps their space
		// so the remaining circles stay in their positions.
		if (topHalf.isNoMatch()) {
			topCircleLine.setVisibility(View.GONE);
			noMatchButtonTop.setVisibility(View.VISIBLE);
		}
		else {
			topCircleLine.setVisibility(View.VISIBLE);
			noMatchButtonTop.setVisibility(View.GONE);
		}

		if (bottomHalf.isNoMatch()) {
			bottomCircleLine.setVisibility(View.GONE);
			noMatchButtonBottom.setVisibility(View.VISIBLE);
		}
		else {
			bottomCircleLine.setVisibility(View.VISIBLE);
			noMatchButtonBottom.setVisibility(View.GONE);
		}

		// Fallback look for any slot whose match, or whose match's paint, is null.
		PaintType defaultPaintType = PaintType.Paint;
		// Distances are formatted with the formatter that comes with their own result; fmt is
		// switched to the bottom result's formatter before the bottom row is filled.
		NumberFormat fmt = topHalf.distanceFormat;
		// A visible slot gets its fill color, id tag, fill-in state, bottle count and paint type,
		// and its bottle count is shown or hidden by the inherited showBottleCounts. When its
		// match is null, the circle still shows but its distance label is set to an empty string.
		if (topHalf.topFarLeftVisible) {
			topFarLeftCircle.setVisibility(View.VISIBLE);
			topFarLeftCircle.setFillColor(topHalf.topFarLeftColor);
			topFarLeftCircle.setTag(topHalf.topFarLeftId);

			topFarLeftCircle.setFillInCircle(topHalf.topFarLeftFillIn);
			topFarLeftCircle.setBottleCount(topHalf.topFarLeftBottles);
			topFarLeftCircle.setBottleCountVisibility(showBottleCounts);
			topFarLeftCircle.setPaintVisualization(topHalf.topFarLeftMatch != null && topHalf.topFarLeftMatch.paint != null ? AppSettings.getPaintType(topHalf.topFarLeftMatch.paint) : defaultPaintType);

			topFarLeftDistance.setVisibility(View.VISIBLE);
			topFarLeftDistance.setText(topHalf.topFarLeftMatch == null ? "" : fmt.format(topHalf.topFarLeftMatch.distance));
		} else {
			// The circle and its label are hidden together so the columns of the two rows stay
			// lined up.
			topFarLeftCircle.setVisibility(View.INVISIBLE);
			topFarLeftDistance.setVisibility(View.INVISIBLE);
		}

		if (topHalf.topLeftVisible) {
			topLeftCircle.setVisibility(View.VISIBLE);
			topLeftCircle.setFillColor(topHalf.topLeftColor);
			topLeftCircle.setTag(topHalf.topLeftId);
			topLeftCircle.setBottleCount(topHalf.topLeftBottles);
			topLeftCircle.setBottleCountVisibility(showBottleCounts);
			topLeftCircle.setFillInCircle(topHalf.topLeftFillIn);
			topLeftCircle.setPaintVisualization(topHalf.topLeftMatch != null && topHalf.topLeftMatch.paint != null ? AppSettings.getPaintType(topHalf.topLeftMatch.paint) : defaultPaintType);

			topLeftDistance.setVisibility(View.VISIBLE);
			topLeftDistance.setText(topHalf.topLeftMatch == null ? "" : fmt.format(topHalf.topLeftMatch.distance));
		} else {
			topLeftCircle.setVisibility(View.INVISIBLE);
			topLeftDistance.setVisibility(View.INVISIBLE);
		}

		if (topHalf.topCenterVisible) {
			topCenterCircle.setVisibility(View.VISIBLE);
			topCenterCircle.setFillColor(topHalf.topCenterColor);
			topCenterCircle.setTag(topHalf.topCenterId);
			topCenterCircle.setBottleCount(topHalf.topCenterBottles);
			topCenterCircle.setBottleCountVisibility(showBottleCounts);
			topCenterCircle.setFillInCircle(topHalf.topCenterFillIn);
			topCenterCircle.setPaintVisualization(topHalf.topCenterMatch != null && topHalf.topCenterMatch.paint != null ? AppSettings.getPaintType(topHalf.topCenterMatch.paint) : defaultPaintType);

			topCenterDistance.setVisibility(View.VISIBLE);
			topCenterDistance.setText(topHalf.topCenterMatch == null ? "" : fmt.format(topHalf.topCenterMatch.distance));
		} else {
			topCenterCircle.setVisibility(View.INVISIBLE);
			topCenterDistance.setVisibility(View.INVISIBLE);
		}

		if (topHalf.topRightVisible) {
			topRightCircle.setVisibility(View.VISIBLE);
			topRightCircle.setFillColor(topHalf.topRightColor);
			topRightCircle.setTag(topHalf.topRightId);
			topRightCircle.setBottleCount(topHalf.topRightBottles);
			topRightCircle.setBottleCountVisibility(showBottleCounts);
			topRightCircle.setFillInCircle(topHalf.topRightFillIn);
			topRightCircle.setPaintVisualization(topHalf.topRightMatch != null && topHalf.topRightMatch.paint != null ? AppSettings.getPaintType(topHalf.topRightMatch.paint) : defaultPaintType);

			topRightDistance.setVisibility(View.VISIBLE);
			topRightDistance.setText(topHalf.topRightMatch == null ? "" : fmt.format(topHalf.topRightMatch.distance));
		} else {
			topRightCircle.setVisibility(View.INVISIBLE);
			topRightDistance.setVisibility(View.INVISIBLE);
		}

		if (topHalf.topFarRightVisible) {
			topFarRightCircle.setVisibility(View.VISIBLE);
			topFarRightCircle.setFillColor(topHalf.topFarRightColor);
			topFarRightCircle.setBottleCount(topHalf.topFarRightBottles);
			topFarRightCircle.setBottleCountVisibility(showBottleCounts);
			topFarRightCircle.setTag(topHalf.topFarRightId);
			topFarRightCircle.setFillInCircle(topHalf.topFarRightFillIn);
			topFarRightCircle.setPaintVisualization(topHalf.topFarRightMatch != null && topHalf.topFarRightMatch.paint != null ? AppSettings.getPaintType(topHalf.topFarRightMatch.paint) : defaultPaintType);

			topFarRightDistance.setVisibility(View.VISIBLE);
			topFarRightDistance.setText(topHalf.topFarRightMatch == null ? "" : fmt.format(topHalf.topFarRightMatch.distance));
		} else {
			topFarRightCircle.setVisibility(View.INVISIBLE);
			topFarRightDistance.setVisibility(View.INVISIBLE);
		}

		// The bottom row reads the top-prefixed fields of bottomHalf, because each ColorDistances
		// describes a single row whatever its field names say.
		fmt = bottomHalf.distanceFormat;
		// The bottom slots follow the same pattern as the top ones: fill, bottle count, tag,
		// fill-in, paint type, then the distance text.
		if (bottomHalf.topFarLeftVisible) {
			bottomFarLeftCircle.setVisibility(View.VISIBLE);
			bottomFarLeftCircle.setFillColor(bottomHalf.topFarLeftColor);
			bottomFarLeftCircle.setBottleCount(bottomHalf.topFarLeftBottles);
			bottomFarLeftCircle.setBottleCountVisibility(showBottleCounts);
			bottomFarLeftCircle.setTag(bottomHalf.topFarLeftId);
			bottomFarLeftCircle.setFillInCircle(bottomHalf.topFarLeftFillIn);
			bottomFarLeftCircle.setPaintVisualization(bottomHalf.topFarLeftMatch != null && bottomHalf.topFarLeftMatch.paint != null ? AppSettings.getPaintType(bottomHalf.topFarLeftMatch.paint) : defaultPaintType);

			bottomFarLeftDistance.setVisibility(View.VISIBLE);
			bottomFarLeftDistance.setText(bottomHalf.topFarLeftMatch == null ? "" : fmt.format(bottomHalf.topFarLeftMatch.distance));
		} else {
			bottomFarLeftCircle.setVisibility(View.INVISIBLE);
			bottomFarLeftDistance.setVisibility(View.INVISIBLE);
		}

		if (bottomHalf.topLeftVisible) {
			bottomLeftCircle.setVisibility(View.VISIBLE);
			bottomLeftCircle.setFillColor(bottomHalf.topLeftColor);
			bottomLeftCircle.setBottleCount(bottomHalf.topLeftBottles);
			bottomLeftCircle.setBottleCountVisibility(showBottleCounts);
			bottomLeftCircle.setTag(bottomHalf.topLeftId);
			bottomLeftCircle.setFillInCircle(bottomHalf.topLeftFillIn);
			bottomLeftCircle.setPaintVisualization(bottomHalf.topLeftMatch != null && bottomHalf.topLeftMatch.paint != null ? AppSettings.getPaintType(bottomHalf.topLeftMatch.paint) : defaultPaintType);

			bottomLeftDistance.setVisibility(View.VISIBLE);
			bottomLeftDistance.setText(bottomHalf.topLeftMatch == null ? "" : fmt.format(bottomHalf.topLeftMatch.distance));
		} else {
			bottomLeftCircle.setVisibility(View.INVISIBLE);
			bottomLeftDistance.setVisibility(View.INVISIBLE);
		}

		if (bottomHalf.topCenterVisible) {
			bottomCenterCircle.setVisibility(View.VISIBLE);
			bottomCenterCircle.setFillColor(bottomHalf.topCenterColor);
			bottomCenterCircle.setBottleCount(bottomHalf.topCenterBottles);
			bottomCenterCircle.setBottleCountVisibility(showBottleCounts);
			bottomCenterCircle.setTag(bottomHalf.topCenterId);
			bottomCenterCircle.setFillInCircle(bottomHalf.topCenterFillIn);
			bottomCenterCircle.setPaintVisualization(bottomHalf.topCenterMatch != null && bottomHalf.topCenterMatch.paint != null ? AppSettings.getPaintType(bottomHalf.topCenterMatch.paint) : defaultPaintType);

			bottomCenterDistance.setVisibility(View.VISIBLE);
			bottomCenterDistance.setText(bottomHalf.topCenterMatch == null ? "" : fmt.format(bottomHalf.topCenterMatch.distance));
		} else {
			bottomCenterCircle.setVisibility(View.INVISIBLE);
			bottomCenterDistance.setVisibility(View.INVISIBLE);
		}

		if (bottomHalf.topRightVisible) {
			bottomRightCircle.setVisibility(View.VISIBLE);
			bottomRightCircle.setFillColor(bottomHalf.topRightColor);
			bottomRightCircle.setBottleCount(bottomHalf.topRightBottles);
			bottomRightCircle.setBottleCountVisibility(showBottleCounts);
			bottomRightCircle.setTag(bottomHalf.topRightId);
			bottomRightCircle.setFillInCircle(bottomHalf.topRightFillIn);
			bottomRightCircle.setPaintVisualization(bottomHalf.topRightMatch != null && bottomHalf.topRightMatch.paint != null ? AppSettings.getPaintType(bottomHalf.topRightMatch.paint) : defaultPaintType);

			bottomRightDistance.setVisibility(View.VISIBLE);
			bottomRightDistance.setText(bottomHalf.topRightMatch == null ? "" : fmt.format(bottomHalf.topRightMatch.distance));
		} else {
			bottomRightCircle.setVisibility(View.INVISIBLE);
			bottomRightDistance.setVisibility(View.INVISIBLE);
		}

		// Last bottom slot; like the others, when hidden it keeps its space so the row's five
		// positions do not shift.
		if (bottomHalf.topFarRightVisible) {
			bottomFarRightCircle.setVisibility(View.VISIBLE);
			bottomFarRightCircle.setFillColor(bottomHalf.topFarRightColor);
			bottomFarRightCircle.setBottleCount(bottomHalf.topFarRightBottles);
			bottomFarRightCircle.setBottleCountVisibility(showBottleCounts);
			bottomFarRightCircle.setTag(bottomHalf.topFarRightId);
			bottomFarRightCircle.setFillInCircle(bottomHalf.topFarRightFillIn);
			bottomFarRightCircle.setPaintVisualization(bottomHalf.topFarRightMatch != null && bottomHalf.topFarRightMatch.paint != null ? AppSettings.getPaintType(bottomHalf.topFarRightMatch.paint) : defaultPaintType);

			bottomFarRightDistance.setVisibility(View.VISIBLE);
			bottomFarRightDistance.setText(bottomHalf.topFarRightMatch == null ? "" : fmt.format(bottomHalf.topFarRightMatch.distance));
		} else {
			bottomFarRightCircle.setVisibility(View.INVISIBLE);
			bottomFarRightDistance.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Applies the inherited showDistances flag to both rows at once. GONE removes the label rows
	 * from the layout instead of leaving blank space.
	 */
	@Override
	public final void loadDistances() {
		if (showDistances) {
			topDistanceLayout.setVisibility(View.VISIBLE);
			bottomDistanceLayout.setVisibility(View.VISIBLE);
		}
		else {
			topDistanceLayout.setVisibility(View.GONE);
			bottomDistanceLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Finds the paints closest to targetColor. The search is limited by the company_name argument,
	 * the inherited selectedPaintId, and the owned-only and global type-filter settings read from
	 * the activity. Without an attached activity or fragment arguments it skips the repository and
	 * returns a ColorDistances made of five nulls. showColor then handles that result like any
	 * other.
	 */
	public final ColorDistances buildViewModel(TargetColor targetColor) {
		BaseBundle bundle = this.getArguments();
		androidx.fragment.app.FragmentActivity activity = getActivity();
		if (activity == null || bundle == null)
			return new ColorDistances(null, null, null, null, null);

		// getString gives null when the key is missing, and that null is passed to the query
		// unchanged.
		String companyName = bundle.getString("company_name");

		boolean ownedOnly = AppSettings.isOwnedOnlyMode(activity);
		boolean filterByType = AppSettings.isGlobalFilterEnabled(activity);
		PaintRepository database = PaintRepository.getInstance(activity);
		// findClosestPaints yields an object whose build() produces the view model that showColor
		// reads.
		return database.findClosestPaints(filterByType, targetColor, companyName, selectedPaintId, ownedOnly).build();
	}

	/**
	 * A click on any Button, which includes the two no-match buttons, calls onShow on the activity
	 * if the activity implements ActionCallbacks, and is ignored otherwise. Every other view, such
	 * as the paint circles, is handled by ColorSwatchFragment.
	 */
	@Override
	public final void onClick(View view) {
		if (view instanceof Button) {
			androidx.fragment.app.FragmentActivity activity = getActivity();
			if (activity instanceof ActionCallbacks) {
				((ActionCallbacks) activity).onShow();
			}
		}

		else {
			super.onClick(view);
		}
	}
}
