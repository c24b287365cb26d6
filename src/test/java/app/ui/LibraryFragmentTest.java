/*
 * Launches the main activity under Robolectric and checks the library's paging, search, sorting,
 * owned counts, filter drawer, CSV export, wishlist and ads. A fresh repository and an empty
 * static search query are set before each test and recorded purchases are cleared after it.
 * start() fills the shared controller and main fields and returns the container fragment; page()
 * and name() then read a manufacturer page's cursor. Paint counts are set through setPaintCount
 * with the count first and the paint id as a string, so setPaintCount(3, "2") gives Sky Blue,
 * paint 2, three bottles.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.manufacturer.FilterHeaderViewHolder;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.SplashScreenActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.views.PaintCircle;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
	PaintRepository repository;
	ActivityController<MainActivity> controller;
	MainActivity main;

	@Before
	public void openTheDatabase() {
		PaintRepository.instance = null;
		// Opened before any activity so tests can change data before the screen reads it.
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
		// The search query is static and outlives a test, so it is reset to keep an earlier search
		// from filtering this test's lists.
		app.fragments.LibraryFragment.searchQuery = "";
	}

	@After
	public void forgetPurchases() {
		BillingClient.clearRecordedPurchases();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** The app's start; the main screen opens on the Library (or on the given drawer item). */
	app.fragments.LibraryFragment start(String drawerItem) {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		if (drawerItem != null) {
			// The drawer entry is found by its view tag, for example "WishList".
			main.getWindow().getDecorView().findViewWithTag(drawerItem).performClick();
		}
		idle();
		// The returned fragment may be a library or a wishlist fragment; the tests check which
		// with instanceof.
		return (app.fragments.LibraryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** The unlock, bought through billing and found by the splash screen's purchase check. */
	static void unlock() {
		BillingClient.recordPurchase("paintrack_full_unlock");
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		idle();
	}

	static ManufacturerLibraryFragment page(app.fragments.LibraryFragment library, String manufacturer) {
		for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
			// Pages are matched on their "company_name" argument, "ALL" for the page of all
			// manufacturers; a page not held by the child fragment manager gives null.
			if (manufacturer.equals(fragment.getArguments().getString("company_name"))) {
				return (ManufacturerLibraryFragment) fragment;
			}
		}
		return null;
	}

	static String name(ManufacturerLibraryFragment page, int row) {
		Cursor cursor = page.listAdapter.getCursor();
		// The cursor is moved to the row before reading, and the PaintName column is looked up by
		// name.
		cursor.moveToPosition(row);
		return cursor.getString(cursor.getColumnIndex("PaintName"));
	}

	@Test
	public void libraryPagesSearchSortCountsAndViewMode() {
		repository.setPaintCount(3, "2");
		app.fragments.LibraryFragment library = start(null);
		assertTrue(library instanceof LibraryFragment);

		// One page for all and one per enabled manufacturer, listed by default
		assertEquals(4, library.adapter.getCount());
		assertEquals("AK INTERACTIVE", library.adapter.getPageTitle(1).toString());
		ManufacturerLibraryFragment all = page(library, "ALL");
		assertEquals(16, all.listAdapter.getCount());
		assertEquals(View.VISIBLE, all.listView.getVisibility());
		assertEquals(View.GONE, all.gridView.getVisibility());

		// The owned count is drawn on the paint's row
		int row = 0;
		while (!name(all, row).equals("Sky Blue")) {
			row++;
		}
		// getView builds the row directly from the adapter, so no layout pass is needed to read
		// its paint circle.
		View rowView = all.listAdapter.getView(row, null, all.listView);
		// Sky Blue's row shows the count of 3 set at the start of the test.
		assertEquals(3, ((PaintCircle) rowView.findViewById(R.id.paint_circle)).bottleCount);

		// Search by name, then by barcode
		library.onQueryTextChange("gold");
		// "gold" matches only Old Gold among the 16 paints.
		assertEquals(1, all.listAdapter.getCount());
		assertEquals("Old Gold", name(all, 0));
		library.onQueryTextChange("8436535570012");
		assertEquals("Yellow Ochre", name(all, 0));
		library.onSearchViewCollapsed();
		// Collapsing the search view drops the query and restores all 16 rows.
		assertEquals(16, all.listAdapter.getCount());

		// Sort by name, Z to A
		shadowOf(main).clickMenuItem(R.id.action_sort);
		// Sort option index 2 orders by name Z to A, so Yellow Ochre comes first.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		idle();
		assertEquals("Yellow Ochre", name(all, 0));

		// The grid, as the setting now says
		shadowOf(main).clickMenuItem(R.id.action_grid);
		assertEquals(View.VISIBLE, all.gridView.getVisibility());
		assertEquals(View.GONE, all.listView.getVisibility());
	}

	@Test
	public void theFilterDrawerNarrowsTheLibraryAndItsSwitchTurnsItOff() {
		unlock();
		repository.setPaintCount(2, "5");
		// Paint 5 gets two bottles and paint 12 (Lemon Yellow) gets one.
		repository.setPaintCount(1, "12");
		app.fragments.LibraryFragment library = start(null);
		shadowOf(main).clickMenuItem(R.id.action_filters);
		idle();
		// The window is drawn once onto a one-pixel bitmap before the lookup below, which gives
		// null for a position the RecyclerView has not laid out.
		main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		FilterHeaderViewHolder header = (FilterHeaderViewHolder) main.filterDrawer.filterRecyclerView.findViewHolderForAdapterPosition(0);
		ManufacturerLibraryFragment all = page(library, "ALL");

		// Wash unticked, "only my paints" off: the wash leaves the All page, and comes back
		header.showWash.performClick();
		// Unticking the wash drops one paint, Dark Brown Wash, so 16 becomes 15.
		assertEquals(15, all.listAdapter.getCount());
		for (int row = 0; row < 15; row++) {
			assertNotEquals("Dark Brown Wash", name(all, row));
		}
		header.showWash.performClick();
		assertEquals(16, all.listAdapter.getCount());

		// Only my paints: the wash and the other owned paint; the global switch turns every filter off
		header.showOnlyMyPaint.performClick();
		// Only the two owned paints, 5 and 12, stay listed.
		assertEquals(2, all.listAdapter.getCount());
		main.filterDrawer.globalFilterCheckBox.performClick();
		assertEquals(16, all.listAdapter.getCount());
	}

	@Test
	public void withEveryManufacturerDisabledTheAllPageIsEmpty() {
		// as a restored backup can leave it
		repository.getWritableDatabase().execSQL("UPDATE user_manufacturer_selection SET isManufacturerDisabled = 1");
		// Every manufacturer is marked disabled in the database before launch, and the ALL page
		// then lists no paints.
		assertEquals(0, page(start(null), "ALL").listAdapter.getCount());
	}

	@Test
	public void aPageKeepsItsListPositionWhenPagedAwayAndBack() {
		app.fragments.LibraryFragment library = start(null);
		page(library, "ALL").listView.setSelection(6);
		idle();
		library.viewPager.setCurrentItem(3, false);
		idle();
		// Paging to index 3 removes the ALL page from the child fragment manager, so the position
		// restored below must come from its saved state.
		assertNull(page(library, "ALL"));
		library.viewPager.setCurrentItem(0, false);
		idle();
		assertEquals(6, page(library, "ALL").listView.getFirstVisiblePosition());
	}

	@Test
	public void exportWritesTheOwnedPaintsAsCsvAndSharesIt() throws Exception {
		unlock();
		repository.setPaintCount(2, "1");
		// Deep Red (paint 1) gets two bottles and Lemon Yellow (paint 12) gets one; both appear in
		// the CSV below.
		repository.setPaintCount(1, "12");
		start(null);
		shadowOf(main).clickMenuItem(R.id.action_export_library);

		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/csv", share.getType());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The file is shared through a content URI; its last path segment names the file under the
		// app's files directory.
		assertEquals("com.braretix.provider", uri.getAuthority());
		File csv = new File(main.getFilesDir(), uri.getLastPathSegment());
		// Every field is double-quoted, a header row comes first, and each owned paint fills one
		// row with its count.
		assertEquals("\"Brand\",\"SKU\",\"Paint Name\",\"Paint Class\",\"Size\",\"Count\"\n"
				+ "\"AK Interactive\",\"AK11087\",\"Deep Red\",\"3rd Generation\",\"17ml\",\"2\"\n"
				+ "\"Warcolours\",\"WC1001\",\"Lemon Yellow\",\"Standard\",\"25ml\",\"1\"\n",
				new String(Files.readAllBytes(csv.toPath()), "UTF-8"));
	}

	@Test
	public void withoutTheUnlockExportOnlyOffersTheUnlock() {
		repository.setPaintCount(2, "1");
		start(null);
		shadowOf(main).clickMenuItem(R.id.action_export_library);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.libray_export_unlock_title), shadowOf(dialog).getTitle().toString());
		assertNull(shadowOf(main).getNextStartedActivity());
		// No CSV file is written to the files directory without the unlock.
		assertEquals(0, main.getFilesDir().list((dir, file) -> file.endsWith(".csv")).length);
	}

	@Test
	public void wishlistShowsOnlyWishlistedPaints() {
		// Paint 13 is wishlisted with a count of 0, so it is wanted but not owned.
		repository.getWritableDatabase().execSQL("INSERT INTO user_paints (paintid, count, wishlist) VALUES (13, 0, 1)");
		app.fragments.LibraryFragment wishlist = start("WishList");
		assertTrue(wishlist instanceof WishlistFragment);
		ManufacturerLibraryFragment all = page(wishlist, "ALL");
		assertEquals(1, all.listAdapter.getCount());
		assertEquals("Leaf Green", name(all, 0));
		// A manufacturer with nothing wishlisted says so
		ManufacturerLibraryFragment ak = page(wishlist, "AK Interactive");
		// Leaf Green is not an AK Interactive paint, so that page shows its no-match text.
		assertEquals(View.VISIBLE, ak.noMatchTextView.getVisibility());
	}

	@Test
	public void adsShowOnlyWithoutTheUnlock() {
		assertNotNull(((LibraryFragment) start(null)).adView);
		// The first activity is taken through the end of its lifecycle before the second launch,
		// which follows the unlock.
		controller.pause().stop().destroy();
		unlock();
		assertNull(((LibraryFragment) start(null)).adView);
	}
}
