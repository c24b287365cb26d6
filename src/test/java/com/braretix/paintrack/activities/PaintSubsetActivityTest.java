/*
 * Tests the screen of one paint subset, which SetScreens opens on the "Base" subset with two
 * paints. It covers adding a paint through the picker or a scanned barcode, opening and removing a
 * paint, renaming, and keeping notes and order. It also covers rebinding a reused row and deleting
 * the subset. Results of started activities are handed back with receiveResult, and pause then
 * resume reloads the list from the database. Checks read the database through SetScreens.number
 * and paints().
 */
package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.manufacturer.NotesFooterHolder;
import app.manufacturer.PaintRowHolder;

import com.braretix.paintrack.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaintSubsetActivityTest {
	/**
	 * Holds the test database and the base subset's id used by the queries below.
	 */
	SetScreens screens;
	ActivityController<PaintSubsetActivity> controller;
	PaintSubsetActivity subset;

	@Before
	public void openTheSubset() {
		screens = new SetScreens();
		controller = screens.openBase();
		subset = controller.get();
	}

	/**
	 * The view holder at an adapter position; positions 0 and 1 are paint rows, and the notes
	 * footer follows them.
	 */
	PaintRowHolder row(int position) {
		return (PaintRowHolder) SetScreens.holder(subset, position);
	}

	/**
	 * The paints linked to the base subset, 2 at the start.
	 */
	long paints() {
		return screens.number("SELECT count(*) FROM paint_set_paints WHERE paintsubset_id = " + screens.baseId);
	}

	/**
	 * Runs the looper after the menu click so the dialog is showing when it is fetched.
	 */
	AlertDialog menuDialog(int itemId) {
		shadowOf(subset).clickMenuItem(itemId);
		SetScreens.idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * The add action starts the picker, which SetScreens.next builds from the started intent.
	 */
	PaintPickerActivity openPicker() {
		shadowOf(subset).clickMenuItem(R.id.action_add);
		return SetScreens.next(subset, PaintPickerActivity.class).get();
	}

	@Test
	public void addsAPaintChosenInThePickerWithItsFilterDrawer() {
		assertEquals("Deep Red", row(0).nameView.getText().toString());
		PaintPickerActivity picker = openPicker();
		shadowOf(picker).clickMenuItem(R.id.action_filters);
		// The filters action unlocks the filter drawer.
		assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, picker.drawerLayout.getDrawerLockMode(picker.filterDrawer.drawerView));

		// The paint view opened from the picker's list answers with the chosen paint
		picker.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("PaintID", 4L));
		// The picker finishes with the chosen paint and the subset id in its result.
		assertTrue(picker.isFinishing());
		Intent chosen = shadowOf(picker).getResultIntent();
		assertEquals(screens.baseId, chosen.getIntExtra("SubsetID", -1));
		// The result goes back to the subset screen by hand, and pause then resume reloads the
		// list.
		shadowOf(subset).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), chosen);
		controller.pause().resume();

		assertEquals(3, paints());
		// Three paint rows plus the notes footer.
		assertEquals(4, subset.subsetFragment.subsetAdapter.getItemCount());
	}

	@Test
	public void thePickerLooksUpAScannedBarcode() {
		PaintPickerActivity picker = openPicker();
		picker.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8435568306832"));
		// A known barcode answers with its paint's id, as a choice from the list would.
		assertEquals(4L, shadowOf(picker).getResultIntent().getLongExtra("PaintID", -1));

		picker = openPicker();
		picker.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0000000000000"));
		// An unknown code gives a toast and finishes the picker with no result.
		assertEquals("No matching barcode found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(picker).getResultIntent());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void aPaintRowOpensThePaintViewWhichCanRemoveIt() {
		row(0).itemView.findViewById(R.id.subset_paint_row).performClick();
		Intent view = shadowOf(subset).getNextStartedActivity();
		assertEquals(PaintViewActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(1L, view.getLongExtra("PaintID", -1));
		// The paint view is opened for paint 1 in selection mode 3.
		assertEquals(3, view.getIntExtra("SelectionMode", 0));

		shadowOf(subset).receiveResult(view, Activity.RESULT_OK, new Intent().putExtra("PaintID", 1L).putExtra("SubsetID", screens.baseId));
		// The paint view's answer naming that paint and this subset takes the paint out, leaving 1
		// of 2.
		assertEquals(1, paints());
	}

	@Test
	public void renamesTheSubsetAndKeepsNotesAndOrder() {
		AlertDialog edit = menuDialog(R.id.action_edit);
		EditText name = edit.findViewById(R.id.set_name_editText);
		assertEquals("Base", name.getText().toString());
		name.setText("Basecoats");
		edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SetScreens.idle();
		assertEquals("Basecoats", ((TextView) subset.findViewById(R.id.subsetName)).getText().toString());

		((NotesFooterHolder) SetScreens.holder(subset, 2)).notesEdit.setText("Two coats");
		// Moves the first paint, id 1, to position 1.
		subset.subsetFragment.subsetAdapter.onItemMove(0, 1);
		// Pausing saves the notes and the new order to the database.
		controller.pause();
		assertEquals("Two coats", DatabaseUtils.stringForQuery(screens.db, "SELECT SubSetNotes FROM paint_subsets WHERE _id = " + screens.baseId, null));
		assertEquals(1, screens.number("SELECT sortOrder FROM paint_set_paints WHERE paint_id = 1"));
		// one drag helper, however often the screen resumes
		controller.resume();
		assertEquals(1, ((RecyclerView) subset.findViewById(R.id.recycler_view)).getItemDecorationCount());
	}

	@Test
	public void aRowReusedForAPaintWithoutSkuShowsNone() {
		// Blanks the SKU of paint 2, then reloads the list.
		screens.db.execSQL("UPDATE paint_info SET CorporateID = '' WHERE _id = 2");
		controller.pause().resume();
		PaintRowHolder reused = row(0);
		assertEquals(View.VISIBLE, reused.skuView.getVisibility());
		// Rebinding the holder that showed a SKU to paint 2 must hide its SKU view rather than
		// keep the old state.
		subset.subsetFragment.subsetAdapter.onBindViewHolder(reused, 1);
		assertEquals(View.GONE, reused.skuView.getVisibility());
	}

	@Test
	public void deletesTheSubsetOnceConfirmed() {
		menuDialog(R.id.action_delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		SetScreens.idle();

		// Confirming deletes the subset row and its paint links, then closes the screen.
		assertTrue(subset.isFinishing());
		assertEquals(0, screens.number("SELECT count(*) FROM paint_subsets WHERE _id = " + screens.baseId));
		assertEquals(0, paints());
	}
}
