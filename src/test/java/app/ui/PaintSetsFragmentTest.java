/*
 * Opens the paint sets screen from the main activity's drawer and checks creating, editing,
 * sharing, deleting, duplicating and searching sets against the database. Contextual actions are
 * run by ticking list rows and invoking the ListView's choice action mode, read through
 * reflection. Sets are inserted directly through the repository, with names passed as quoted SQL
 * literals, and updateList() refreshes the list afterwards. Creating a third set or duplicating a
 * set needs the unlock; BackupManager.onUnlockPurchased grants it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import backup.BackupManager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PaintSetsFragmentTest {
	PaintRepository repository;
	SQLiteDatabase db;
	MainActivity main;
	PaintSetsFragment sets;

	@Before
	public void openTheSetsScreen() {
		PaintRepository.instance = null;
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
		db = repository.getWritableDatabase();
		// A fresh repository and database are opened before the activity is built, so test data
		// can be inserted against it.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getWindow().getDecorView().findViewWithTag("Sets").performClick();
		idle();
		sets = (PaintSetsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static void idle() {
		// Unlike the other test classes, this runs only the main-looper tasks already due and does
		// not advance the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	long number(String sql) {
		// Reads the first column of the first row as a long.
		return DatabaseUtils.longForQuery(db, sql, null);
	}

	AlertDialog menuDialog(int itemId) {
		shadowOf(main).clickMenuItem(itemId);
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	void confirm(AlertDialog dialog, String name, int icon) {
		((EditText) dialog.findViewById(R.id.set_name_editText)).setText(name);
		((Spinner) dialog.findViewById(R.id.manufacturers_spinner)).setSelection(icon);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	// Checks the row in the list's multi-choice mode and runs the contextual action on it
	void act(int position, int actionId) {
		sets.listView.setItemChecked(position, true);
		// The multi-choice mode's ActionMode is private to ListView, so it is read by reflection
		// after a row is ticked.
		ActionMode mode = ReflectionHelpers.getField(sets.listView, "mChoiceActionMode");
		// Runs the contextual menu item for the ticked rows as if it had been tapped.
		mode.getMenu().performIdentifierAction(actionId, 0);
		idle();
	}

	@Test
	public void createsASetWithItsNameAndIcon() {
		confirm(menuDialog(R.id.action_add), "Reds", 4);

		assertEquals("Reds", DatabaseUtils.stringForQuery(db, "SELECT paintset_name FROM paint_sets", null));
		assertEquals(4, number("SELECT icon_number FROM paint_sets"));
		assertEquals(1, sets.listView.getAdapter().getCount());
		assertEquals(View.GONE, sets.noMatchView.getVisibility());
	}

	@Test
	public void refusesABlankSetName() {
		confirm(menuDialog(R.id.action_add), "   ", 0);

		// A name of only spaces is refused with a toast and no row is written.
		assertEquals("Blank set names not permitted. No set made.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, number("SELECT count(*) FROM paint_sets"));
	}

	@Test
	public void editsAndSharesTheCheckedSet() {
		// The name is an SQL string literal with its quotes included.
		repository.insertPaintSet(0, "'Reds'", null);
		sets.updateList();

		act(0, R.id.action_edit);
		AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Reds", ((EditText) edit.findViewById(R.id.set_name_editText)).getText().toString());
		confirm(edit, "Blues", 7);
		assertEquals("Blues", DatabaseUtils.stringForQuery(db, "SELECT paintset_name FROM paint_sets", null));
		assertEquals(7, number("SELECT icon_number FROM paint_sets"));

		act(0, R.id.action_share);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The shared text begins with the set's new name.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("PAINT SET: Blues"));
	}

	@Test
	public void deletesTheCheckedSetsWithTheirSubsets() {
		repository.insertPaintSet(0, "'Reds'", null);
		repository.insertPaintSubset("'Base'", null, number("SELECT _id FROM paint_sets"));
		repository.insertPaintSet(1, "'Blues'", null);
		sets.updateList();

		// Row 1 is ticked first and act() ticks row 0, so the delete covers both sets.
		sets.listView.setItemChecked(1, true);
		act(0, R.id.action_delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		assertEquals(0, number("SELECT count(*) FROM paint_sets"));
		// Deleting the sets also removes the subset that belonged to Reds.
		assertEquals(0, number("SELECT count(*) FROM paint_subsets"));
		assertEquals(View.VISIBLE, sets.noMatchView.getVisibility());
	}

	@Test
	public void duplicatesASetWithItsSubsetsOnceUnlocked() {
		// Grants the unlock so the duplicate action is allowed.
		BackupManager.onUnlockPurchased(main);
		repository.insertPaintSet(2, "'Reds'", "'warm'");
		long setId = number("SELECT _id FROM paint_sets");
		repository.insertPaintSubset("'Base'", null, setId);
		// Puts paint 1 in the Base subset, so the copy is expected to carry one paint.
		repository.insertSetPaint(1, (int) number("SELECT _id FROM paint_subsets"), "", null);
		sets.updateList();

		act(0, R.id.action_duplicate);
		confirm((AlertDialog) ShadowDialog.getLatestDialog(), "Reds copy", 3);

		long copyId = number("SELECT _id FROM paint_sets WHERE paintset_name = 'Reds copy'");
		assertEquals("warm", DatabaseUtils.stringForQuery(db, "SELECT SetNotes FROM paint_sets WHERE _id = " + copyId, null));
		// The copy keeps the original's notes and has its own subset holding the one paint.
		assertEquals(1, number("SELECT count(*) FROM paint_set_paints INNER JOIN paint_subsets ON paint_subsets._id = paintsubset_id WHERE paintset_id = " + copyId));
	}

	@Test
	public void searchFiltersTheListByName() {
		repository.insertPaintSet(0, "'Bloodred'", null);
		// An apostrophe inside the literal is doubled, so the stored name is Ann's blues.
		repository.insertPaintSet(0, "'Ann''s blues'", null);

		// The query is matched without regard to case, and the list refreshes without
		// updateList().
		sets.onQueryTextChange("ann's");
		assertEquals(1, sets.listView.getAdapter().getCount());
		sets.onQueryTextChange("green");
		assertEquals(View.VISIBLE, sets.noMatchView.getVisibility());
		sets.onSearchViewCollapsed();
		// Collapsing the search restores both sets.
		assertEquals(2, sets.listView.getAdapter().getCount());
	}

	@Test
	public void withoutTheUnlockAThirdSetOrADuplicateIsRefused() {
		repository.insertPaintSet(0, "'Reds'", null);
		repository.insertPaintSet(0, "'Blues'", null);
		sets.updateList();

		AlertDialog unlock = menuDialog(R.id.action_add);
		// With two sets and no unlock, Add shows the unlock dialog and no "add set" dialog
		// fragment is created.
		assertEquals(main.getString(R.string.paint_sets_unlock_title), shadowOf(unlock).getTitle().toString());
		assertNull(main.getSupportFragmentManager().findFragmentByTag("add set"));

		act(0, R.id.action_duplicate);
		assertNull(main.getSupportFragmentManager().findFragmentByTag("duplicate set"));
		// The duplicate is refused too, so the table still holds two sets.
		assertEquals(2, number("SELECT count(*) FROM paint_sets"));
	}
}
