/*
 * Robolectric tests of the paint detail screen, reached the way a user reaches it. The main screen
 * opens, the all-paints page is found among the library's child fragments, and a row tap starts
 * the detail screen for a result. The main screen is then paused and the detail activity is built
 * from the captured intent. Later the result can be fed back to the main screen with receiveResult
 * and checked after it resumes. Database effects are read back with direct SQL through the
 * repository.
 */
package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.ManufacturerLibraryFragment;
import app.ui.UnlockFragment;

import backup.BackupManager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaintViewActivityTest {
	PaintRepository repository;
	ActivityController<MainActivity> controller;
	MainActivity main;
	ManufacturerLibraryFragment all;
	ShadowActivity.IntentForResult request;

	/**
	 * Clears the repository singleton so getInstance builds a fresh one for this test's
	 * application instead of reusing the previous test's.
	 */
	@Before
	public void openTheDatabase() {
		PaintRepository.instance = null;
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
	}

	/**
	 * Runs the main-looper tasks that fall due within three seconds of fake time, so posted and
	 * short-delayed work has run before the assertions.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/**
	 * Returns the first column of the first row as a long; DatabaseUtils throws if the query
	 * returns no rows.
	 */
	long number(String sql) {
		return DatabaseUtils.longForQuery(repository.getReadableDatabase(), sql, null);
	}

	/** The app's start, then a tap on the paint's row of the Library's all page. */
	PaintViewActivity open(long paintId) {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		idle();
		// The container holds the library, whose child fragments are pages keyed by a company_name
		// argument; the page whose argument is "ALL" is kept as the all-paints page.
		app.fragments.LibraryFragment library = (app.fragments.LibraryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
			if ("ALL".equals(fragment.getArguments().getString("company_name"))) {
				all = (ManufacturerLibraryFragment) fragment;
			}
		}
		// The paint must be on that page, because the search stops only on a matching row id.
		int row = 0;
		while (all.listAdapter.getItemId(row) != paintId) {
			row++;
		}
		all.listView.performItemClick(null, row, paintId);
		// The main screen must start the detail screen for a result with request code 2; the
		// request is kept so its result can be replayed later.
		request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(2, request.requestCode);
		// Pausing the main screen lets the tests resume it later and check how it handles the
		// returned result.
		controller.pause();
		PaintViewActivity view = Robolectric.buildActivity(PaintViewActivity.class, request.intent).setup().get();
		idle();
		return view;
	}

	@Test
	public void countButtonsStoreTheOwnedCountAndTheLibraryShowsIt() {
		// Paint 2 is expected to show its size appended to its name.
		PaintViewActivity view = open(2);
		assertEquals("Sky Blue - 17ml", ((TextView) view.findViewById(R.id.ColorName)).getText().toString());
		// From zero, two adds and one remove leave 1, both in user_paints and in the count text.
		view.findViewById(R.id.add_bottle_image).performClick();
		view.findViewById(R.id.add_bottle_image).performClick();
		view.findViewById(R.id.remove_bottle_image).performClick();
		assertEquals(1, number("SELECT count FROM user_paints WHERE paintid = 2"));
		assertEquals("1", ((TextView) view.findViewById(R.id.bottle_count_text)).getText().toString());

		// Back on the library, the page reloads with the new count
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		controller.resume();
		assertEquals(1, countOf(2));
	}

	/**
	 * Walks the all page's current cursor for the paint's row and returns its count column, or -1
	 * when the paint is absent so a missing row fails the assertion visibly.
	 */
	int countOf(long paintId) {
		android.database.Cursor cursor = all.listAdapter.getCursor();
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			if (cursor.getLong(cursor.getColumnIndex("_id")) == paintId) {
				return cursor.getInt(cursor.getColumnIndex("count"));
			}
		}
		return -1;
	}

	@Test
	public void theCountStaysBetweenZeroAndNinetyNine() {
		// Paint 1 starts at 99 bottles, so an add must leave it at 99.
		repository.setPaintCount(99, "1");
		PaintViewActivity view = open(1);
		view.findViewById(R.id.add_bottle_image).performClick();
		assertEquals(99, number("SELECT count FROM user_paints WHERE paintid = 1"));

		view = open(3);
		// Paint 3 was never counted, so a remove at zero must leave it with no user_paints row at
		// all.
		view.findViewById(R.id.remove_bottle_image).performClick();
		assertEquals(0, number("SELECT COUNT(*) FROM user_paints WHERE paintid = 3"));
	}

	@Test
	public void wishlistToggleAndBuyLinkOnceUnlocked() {
		// The unlock is recorded first, so the wishlist action acts directly instead of showing
		// the unlock offer checked in the last test.
		BackupManager.onUnlockPurchased(RuntimeEnvironment.getApplication());
		PaintViewActivity view = open(1);
		// The add and remove wishlist actions set the flag to 1 and back to 0.
		shadowOf(view).clickMenuItem(R.id.action_wish_list);
		assertEquals(1, number("SELECT wishlist FROM user_paints WHERE paintid = 1"));
		shadowOf(view).clickMenuItem(R.id.action_wish_list_minus);
		assertEquals(0, number("SELECT wishlist FROM user_paints WHERE paintid = 1"));

		// AK Interactive's own shop, searched for the paint's name and size
		shadowOf(view).clickMenuItem(R.id.action_cart);
		// The cart action starts a view intent on a shop search whose query is the paint's name
		// and size, with spaces turned into plus signs.
		Intent buy = shadowOf(view).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("http://ak-interactive.com/?s=Deep+Red+-+17ml", buy.getDataString());
	}

	@Test
	public void theUnlockOfferGoesBackToTheMainScreenAsItsResultCode() {
		// Without the unlock, the wishlist action shows an offer dialog instead of changing the
		// flag.
		PaintViewActivity view = open(4);
		shadowOf(view).clickMenuItem(R.id.action_wish_list);
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		// Accepting the offer must finish the detail screen with result code 99. Handing that code
		// and intent to the resumed main screen must make it show the unlock fragment.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(view.isFinishing());
		assertEquals(99, shadowOf(view).getResultCode());

		shadowOf(main).receiveResult(request.intent, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
		controller.resume();
		idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UnlockFragment);
	}
}
