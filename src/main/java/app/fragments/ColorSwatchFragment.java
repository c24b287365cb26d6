package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.t_2;
import androidx.fragment.app.w_2;

import com.braretix.paintrack.activities.PaintViewActivity;
import com.braretix.paintrack.data.PaintRepository;

import e5.AppSettings;

import z2.Paint2;
import z2.TargetColor;

/**
 * Shows the selected paint's colour, or the background colour, in a strip; subclasses supply
 * distances and the rendering.
 */
public abstract class ColorSwatchFragment extends t_2 implements View.OnClickListener {

	public LinearLayout colorStrip;
	public boolean showDistances;
	public boolean showBottleCounts;

	/**
	 * Static, so the selection is shared by every swatch fragment; null and -1 both mean none
	 * selected.
	 */
	public static Long selectedPaintId;
	public int displayMode = 0;
	public static int backgroundColor;

	/**
	 * Returns early while detached, leaving the strip and both flags as they were.
	 */
	@Override
	public final void Q() {
		super.Q();

		Context context = this.s();
		if (context == null) {
			return;
		}
		updateColorStrip();

		SharedPreferences sharedPreferences = context.getSharedPreferences("GlobalColorToolsPrefs", 0);
		showDistances = sharedPreferences.getBoolean("GlobalColorToolsShowDistances", false);
		loadDistances();

		SharedPreferences manSharedPreferences = context.getSharedPreferences("OptionalManufacturers", 0);
		showBottleCounts = manSharedPreferences.getBoolean("ShowBottleCounts", false);
	}

	public final void updateColorStrip() {

		TargetColor targetColor;

		colorStrip.setBackgroundColor(backgroundColor);

		// Modes 0, 3 and 5 show the colour as is, mode 1 shows it at alpha 180 of 255 (about 70%
		// opaque), and any other mode leaves the strip showing only the background.
		switch (displayMode) {
			case 0:
			case 3:
			case 5:
				if (selectedPaintId == null || selectedPaintId == -1) {
					targetColor = new TargetColor(backgroundColor);
				} else {
					PaintRepository paintRepository = PaintRepository.getInstance(s());
					Paint2 paint = paintRepository.getPaint(selectedPaintId);
					targetColor = new TargetColor(paint);
				}
				showColor(targetColor);
				break;
			case 1:
				if (selectedPaintId == null || selectedPaintId == -1) {
					targetColor = new TargetColor(backgroundColor);
				} else {
					PaintRepository paintRepository = PaintRepository.getInstance(s());
					Paint2 paint = paintRepository.getPaint(selectedPaintId);
					targetColor = new TargetColor(paint);
				}
				int alpha = 180;
				showColor(AppSettings.applyAlpha(targetColor.getColor(), alpha));
				break;
		}
	}

	public abstract void loadDistances();

	public abstract void showColor(TargetColor targetColor);

	/**
	 * The view tag must be an Integer paint id; a missing tag fails when it is unboxed to long.
	 */
	public void onClick(View view) {

		w_2 activity = s();
		Integer number = (Integer) view.getTag();
		long painIDInt = number;

		Intent intent = new Intent(activity.getBaseContext(), PaintViewActivity.class);
		intent.putExtra("PaintID", painIDInt);
		intent.putExtra("SelectionMode", 6);
		activity.startActivityForResult(intent, 5);
	}

}
