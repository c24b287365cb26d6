package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PaintSetsFragment;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the set screen tests: a set "Kit" with the subsets "Base" (Deep Red, Sky Blue)
 * and "Highlights" (Old Gold), opened from the app's start through the Sets screen.
 */
final class SetScreens {
	final PaintRepository repository;
	final SQLiteDatabase db;
	final long setId;
	final int baseId;

	SetScreens() {
		// Clearing the singleton gives each test a new repository bound to its own application.
		PaintRepository.instance = null;
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
		db = repository.getWritableDatabase();
		// Names go in as SQL literals with their quotes, in the form DatabaseUtils.sqlEscapeString
		// gives.
		repository.insertPaintSet(0, "'Kit'", null);
		// A single-row query, since "Kit" is the only set.
		setId = number("SELECT _id FROM paint_sets");
		repository.insertPaintSubset("'Base'", null, setId);
		baseId = (int) number("SELECT _id FROM paint_subsets WHERE paintsubset_name = 'Base'");
		repository.insertPaintSubset("'Highlights'", null, setId);
		// The arguments are paint id, subset id, modifier and position. "Highlights" is taken as
		// baseId + 1, the next id in the new table.
		repository.insertSetPaint(1, baseId, "", 0);
		repository.insertSetPaint(2, baseId, "", 1);
		repository.insertSetPaint(4, baseId + 1, "", 0);
	}

	long number(String sql) {
		return DatabaseUtils.longForQuery(db, sql, null);
	}

	static void idle() {
		// Runs only the tasks that are due now, with no delayed ones.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity the given one started last, with that intent. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The app's start, the Sets screen, then a tap on the set. */
	ActivityController<PaintSubsetsActivity> openSet() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getWindow().getDecorView().findViewWithTag("Sets").performClick();
		idle();
		PaintSetsFragment sets = (PaintSetsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		// Position 0, since "Kit" is the only set.
		sets.listView.performItemClick(null, 0, setId);
		return next(main, PaintSubsetsActivity.class);
	}

	/** Then a tap on the subset "Base". */
	ActivityController<PaintSubsetActivity> openBase() {
		PaintSubsetsActivity set = openSet().get();
		// Position 0 is taken to be the subset "Base".
		holder(set, 0).itemView.findViewById(R.id.full_subset_row).performClick();
		return next(set, PaintSubsetActivity.class);
	}

	/** The holder of the screen's list at that position, after a layout pass of the whole screen. */
	static RecyclerView.ViewHolder holder(Activity screen, int position) {
		idle();
		View root = screen.getWindow().getDecorView();
		// The window is measured and laid out by hand so the RecyclerView creates its holders.
		// findViewHolderForAdapterPosition returns null for positions that are not laid out.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		return ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
	}
}
