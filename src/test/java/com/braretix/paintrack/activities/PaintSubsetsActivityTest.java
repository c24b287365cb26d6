/*
 * Robolectric tests of the set screen, which lists a set's subsets in a RecyclerView and ends the
 * list with a notes footer. Each test gets a freshly seeded database from SetScreens and opens the
 * set through the app's own navigation before acting on it. Rows are read back through view
 * holders after a forced layout pass. Database effects are checked with direct SQL against the
 * same repository.
 */
package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.manufacturer.NotesFooterViewHolder;
import app.manufacturer.PaintSubsetViewHolder;

import com.braretix.paintrack.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaintSubsetsActivityTest {
	/**
	 * Holds the seeded set's ids and database, which the SQL checks below read.
	 */
	SetScreens screens;
	ActivityController<PaintSubsetsActivity> controller;
	PaintSubsetsActivity set;

	/**
	 * Runs before every test, so each test starts from a new repository instance and a freshly
	 * opened set screen.
	 */
	@Before
	public void openTheSet() {
		screens = new SetScreens();
		controller = screens.openSet();
		set = controller.get();
	}

	/**
	 * The cast holds only for subset rows; the position after the last subset holds the notes
	 * footer, which is a different holder type.
	 */
	PaintSubsetViewHolder row(int position) {
		return (PaintSubsetViewHolder) SetScreens.holder(set, position);
	}

	@Test
	public void showsItsSubsetsWithTheirPaintCircles() {
		assertEquals("Kit", ((TextView) set.findViewById(R.id.setName)).getText().toString());
		assertEquals("Base", row(0).modelName.getText().toString());
		assertEquals(2, row(0).subsetsFlow.getChildCount());
		assertEquals("Highlights", row(1).modelName.getText().toString());
		assertEquals(1, row(1).subsetsFlow.getChildCount());
	}

	@Test
	public void addsASubset() {
		shadowOf(set).clickMenuItem(R.id.action_add);
		SetScreens.idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.set_name_editText)).setText("Layers");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SetScreens.idle();

		// The two seeded subsets plus the new one give 3.
		assertEquals(3, screens.number("SELECT count(*) FROM paint_subsets WHERE paintset_id = " + screens.setId));
		// The new subset is expected at the top of the list, ahead of Base.
		assertEquals("Layers", row(0).modelName.getText().toString());
	}

	@Test
	public void keepsNotesAndTheNewOrderWhenLeaving() {
		((NotesFooterViewHolder) SetScreens.holder(set, 2)).notesField.setText("Thin coats");
		// Moves Base from position 0 to 1 through the adapter itself, as a drag would.
		set.subsetsFragment.setAdapter.onItemMove(0, 1);
		// The notes and the new order are expected to be saved by the time the screen has paused;
		// resuming then rebuilds the list from the database.
		controller.pause().resume();

		assertEquals("Thin coats", DatabaseUtils.stringForQuery(screens.db, "SELECT SetNotes FROM paint_sets", null));
		// Base's stored sortOrder is now 1, so Highlights shows first.
		assertEquals(1, screens.number("SELECT sortOrder FROM paint_subsets WHERE _id = " + screens.baseId));
		assertEquals("Highlights", row(0).modelName.getText().toString());
		// one drag helper, however often the screen resumes
		assertEquals(1, ((RecyclerView) set.findViewById(R.id.recycler_view)).getItemDecorationCount());
	}
}
