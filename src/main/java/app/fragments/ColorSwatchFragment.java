/*
 * Base for screens with a colour strip, driven by a static selected paint id and background colour
 * that every instance shares. On each resume the strip is repainted for the current displayMode,
 * then the distance and bottle-count preferences are read and subclasses load distances.
 * Subclasses render the colour through showColor. Tapping any view whose tag holds an Integer
 * paint id opens that paint's detail screen.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braretix.paintrack.activities.PaintViewActivity;
import com.braretix.paintrack.data.PaintRepository;

import settings.AppSettings;

import paintmodel.PaintInfo;
import paintmodel.TargetColor;

public abstract class ColorSwatchFragment extends Fragment implements View.OnClickListener {

	public LinearLayout colorStrip;
	public boolean showDistances;
	public boolean showBottleCounts;

	/**
	 * Static, so a selection made on one screen carries to the others; null or -1 means no paint,
	 * and the strip then uses backgroundColor.
	 */
	public static Long selectedPaintId;
	public int displayMode = 0;
	public static int backgroundColor;

	@Override
	public final void onResume() {
		super.onResume();

		// A detached fragment has no context for preferences or the repository, so nothing is
		// refreshed.
		Context context = this.getActivity();
		if (context == null) {
			return;
		}
		updateColorStrip();

		SharedPreferences sharedPreferences = context.getSharedPreferences("GlobalColorToolsPrefs", 0);
		// Read before loadDistances so the subclass sees the current preference value.
		showDistances = sharedPreferences.getBoolean("GlobalColorToolsShowDistances", false);
		loadDistances();

		SharedPreferences manSharedPreferences = context.getSharedPreferences("OptionalManufacturers", 0);
		showBottleCounts = manSharedPreferences.getBoolean("ShowBottleCounts", false);
	}

	public final void updateColorStrip() {

		TargetColor targetColor;

		colorStrip.setBackgroundColor(backgroundColor);

		// Modes 0, 3 and 5 show the colour as is, mode 1 (complementary) shows its hue turned by
		// 180 degrees, and any other mode leaves the strip showing only the background.
		switch (displayMode) {
			case 0:
			case 3:
			case 5:
				if (selectedPaintId == null || selectedPaintId == -1) {
					targetColor = new TargetColor(backgroundColor);
				} else {
					PaintRepository paintRepository = PaintRepository.getInstance(getActivity());
					PaintInfo paint = paintRepository.getPaint(selectedPaintId);
					targetColor = new TargetColor(paint);
				}
				showColor(targetColor);
				break;
			case 1:
				if (selectedPaintId == null || selectedPaintId == -1) {
					targetColor = new TargetColor(backgroundColor);
				} else {
					PaintRepository paintRepository = PaintRepository.getInstance(getActivity());
					PaintInfo paint = paintRepository.getPaint(selectedPaintId);
					targetColor = new TargetColor(paint);
				}
				int hueShift = 180;
				// For example, a colour at hue 30 degrees is shown at 210 degrees.
				showColor(AppSettings.offsetHue(targetColor.getColor(), hueShift));
				break;
		}
	}

	public abstract void loadDistances();

	public abstract void showColor(TargetColor targetColor);

	public void onClick(View view) {

		FragmentActivity activity = getActivity();
		// The tag must be an Integer; it is widened to long because PaintID is sent as a long
		// extra.
		Integer number = (Integer) view.getTag();
		long painIDInt = number;

		Intent intent = new Intent(activity.getBaseContext(), PaintViewActivity.class);
		intent.putExtra("PaintID", painIDInt);
		intent.putExtra("SelectionMode", 6);
		// Started from the activity, so the result arrives at the activity's onActivityResult with
		// request code 5, not at this fragment.
		activity.startActivityForResult(intent, 5);
	}

}
