/*
 * Robolectric tests that open MainActivity's filter drawer from its options menu and check that
 * the drawer's header, manufacturer-class and global checkboxes write into PaintRepository and
 * AppSettings, and that without the full unlock the header checks are disabled. Before each test
 * the static PaintRepository singleton is dropped and the IsFirstView preference is stored as
 * false. After each test the purchases recorded through BillingClient are forgotten, since they
 * live in a static list. openFilterDrawer runs the main looper before clicking the menu item, then
 * settles the drawer, because the slide ends only after time passes and a frame is drawn.
 */
package com.braretix.paintrack.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.manufacturer.FilterHeaderViewHolder;
import app.manufacturer.ManufacturerViewHolder;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.SplashScreenActivity;
import com.braretix.paintrack.data.PaintRepository;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class FilterDrawerFragmentTest {

	@Before
	public void freshDatabase() {
		PaintRepository.instance = null;
		// commit() writes synchronously, so the flag is stored before any activity built in the
		// test reads these preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE).edit().putBoolean("IsFirstView", false).commit();
	}

	@After
	public void forgetPurchases() {
		BillingClient.clearRecordedPurchases();
	}

	private static MainActivity openFilterDrawer() {
		// setup() drives the activity through create, start and resume, so its menu and drawer
		// exist before the click.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		shadowOf(activity).clickMenuItem(R.id.action_filters);
		settle(activity);
		assertTrue(activity.filterDrawer.isDrawerOpen());
		return activity;
	}

	private static void idle() {
		// Moves the paused main-looper clock on three seconds and runs every task due by then,
		// including billing answers posted to the main thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	// The drawer slides as frames are drawn: after the clock has run, one drawn frame settles it
	private static void settle(Activity activity) {
		idle();
		// A 1x1 bitmap is enough because only the drawing pass matters here, not the pixels.
		activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		idle();
	}

	@Test
	public void drawerChecksStoreTheFiltersTheLibraryApplies() {
		// The unlock, bought through billing, is found by the splash screen's purchase check
		BillingClient.recordPurchase("paintrack_full_unlock");
		// Idling afterwards delivers the posted connection and purchase-query answers, so the
		// unlock is stored before MainActivity opens.
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		idle();
		MainActivity activity = openFilterDrawer();
		FilterDrawerFragment drawer = activity.filterDrawer;
		PaintRepository repository = PaintRepository.getInstance(activity);

		// Position 0 of the filter list is the header; its holder exists only because the drawer
		// was laid out during settle.
		FilterHeaderViewHolder header = (FilterHeaderViewHolder) drawer.filterRecyclerView.findViewHolderForAdapterPosition(0);
		header.showWash.performClick();
		header.showOnlyMyPaint.performClick();
		assertFalse(repository.isPaintTypeEnabled(3));
		assertTrue(AppSettings.isOwnedOnlyMode(activity));

		// AK Interactive's row opens to its classes; unchecking Wash stores that class's flag
		ManufacturerViewHolder row = (ManufacturerViewHolder) drawer.filterRecyclerView.findViewHolderForAdapterPosition(1);
		assertEquals("AK Interactive", row.manufacturerName.getText().toString());
		((View) row.manufacturerName.getParent()).performClick();
		// Lets the opened row lay out its class list so its children can be read below.
		idle();
		RecyclerView classes = row.paintClassTypes;
		CheckBox wash = null;
		// The loop keeps the last box labelled Wash; if there is none, wash stays null and the
		// click below throws NullPointerException.
		for (int i = 0; i < classes.getChildCount(); i++) {
			CheckBox box = (CheckBox) classes.getChildAt(i);
			if (box.getText().toString().equals("Wash")) {
				wash = box;
			}
		}
		wash.performClick();
		assertTrue(repository.getManufacturerFilter("AK Interactive").contains("'Wash'"));
		// Wash's row, recycled for another (ticked) class, leaves Wash's flag alone
		RecyclerView.ViewHolder washRow = classes.getChildViewHolder(wash);
		// Rebinds Wash's holder to another position (1 if it sat at 0, otherwise 0), so any
		// checkbox change fired by rebinding would reach the other class, not Wash.
		classes.getAdapter().onBindViewHolder(washRow, washRow.getAdapterPosition() == 0 ? 1 : 0);
		assertTrue(repository.getManufacturerFilter("AK Interactive").contains("'Wash'"));

		drawer.globalFilterCheckBox.performClick();
		assertFalse(AppSettings.isGlobalFilterEnabled(activity));

		activity.onBackPressed();
		settle(activity);
		assertFalse(drawer.isDrawerOpen());
	}

	@Test
	public void typeChecksAreReadOnlyWithoutTheUnlock() {
		// No purchase is recorded in this test, so the activity starts without the unlock.
		MainActivity activity = openFilterDrawer();
		FilterHeaderViewHolder header = (FilterHeaderViewHolder) activity.filterDrawer.filterRecyclerView.findViewHolderForAdapterPosition(0);
		assertFalse(header.showWash.isEnabled());
		assertFalse(header.showOnlyMyPaint.isEnabled());
	}
}
