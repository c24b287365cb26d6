/*
 * Robolectric tests of barcode scanning: the rapid scan fragment opened from the drawer, the
 * scanner activity it starts, the library's scan action, and the scan results list. Each test
 * starts from a new repository with camera permission granted. Purchases recorded on the billing
 * client are cleared afterwards, so unlock state does not carry into the next test. Helpers follow
 * the real navigation (drawer tag, scan button, info dialog), then build the started activity from
 * the captured intent. Scan effects are read back from user_paints.
 */
package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.ActionMode;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import app.ui.ColorToolsFragmentTest;
import app.ui.RapidScanFragment;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

/** The rapid scan screen, its scanner and the scan results. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest {
	MainActivity main;
	PaintRepository repository;

	@Before
	public void openTheDatabase() {
		PaintRepository.instance = null;
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
	}

	/**
	 * Runs after each test so a purchase recorded in one test cannot unlock features in the next.
	 */
	@After
	public void forgetPurchases() {
		BillingClient.clearRecordedPurchases();
	}

	/**
	 * Runs the main-looper tasks due within three seconds of fake time, so navigation and dialogs
	 * have settled before the next step.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** The app's start, then the drawer's rapid scan. */
	RapidScanFragment start() {
		// The drawer entry is found by its view tag. Started activities are cleared afterwards, so
		// later getNextStartedActivity calls only see what the test itself triggers.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.getWindow().getDecorView().findViewWithTag("RapidScan").performClick();
		idle();
		shadowOf(main).clearNextStartedActivities();
		return (RapidScanFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** The scanner, opened through the rapid scan button and the first-scan info dialog. */
	RapidScanActivity openScanner() {
		// Unlocks first, because while locked the scan button shows an unlock dialog and starts
		// nothing, as lockedRapidScanAsksForTheUnlock checks.
		ColorToolsFragmentTest.unlock();
		RapidScanFragment scan = start();
		scan.getView().findViewById(R.id.rapid_scan_button).performClick();
		idle();
		// The scan button shows an info dialog under this tag; its positive button is what starts
		// the scanner activity.
		DialogFragment info = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("bar code scanner helper");
		((AlertDialog) info.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(RapidScanActivity.class.getName(), intent.getComponent().getClassName());
		// Building from the captured intent keeps whatever extras the fragment put on it.
		return Robolectric.buildActivity(RapidScanActivity.class, intent).setup().get();
	}

	/**
	 * Wraps a code as an EAN-13 decode result with no raw bytes, result points or source image, in
	 * the form the scanner callback receives.
	 */
	static BarcodeResult decoded(String code) {
		return new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null);
	}

	/**
	 * Returns the paint's scanlist flag, or 0 when the paint has no user_paints row.
	 */
	int scanList(int paintId) {
		Cursor cursor = repository.getReadableDatabase().rawQuery("SELECT scanlist FROM user_paints WHERE paintid = ?", new String[]{String.valueOf(paintId)});
		int value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return value;
	}

	@Test
	public void aScannedBarcodePutsItsPaintOnTheScanList() {
		RapidScanActivity scanner = openScanner();

		// Decode results go straight to the scanner's callback. The first code belongs to paint 2,
		// so it sets that paint's flag and names it in a toast; an unknown code only shows a
		// toast.
		scanner.scanCallback.barcodeResult(decoded("8435568306818"));
		assertEquals(1, scanList(2));
		assertEquals("Sky Blue added to the scan list", ShadowToast.getTextOfLatestToast());
		scanner.scanCallback.barcodeResult(decoded("1234567890128"));
		assertEquals("No matching barcode found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTorchToggles() {
		// The flash feature is declared before the scanner opens, so the torch menu items apply.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		RapidScanActivity scanner = openScanner();

		// Each click flips torchOn and shows the opposite menu item.
		shadowOf(scanner).clickMenuItem(R.id.action_enable_light);
		assertTrue(scanner.torchOn);
		assertTrue(scanner.menu.findItem(R.id.action_disable_light).isVisible());
		shadowOf(scanner).clickMenuItem(R.id.action_disable_light);
		assertFalse(scanner.torchOn);
		assertTrue(scanner.menu.findItem(R.id.action_enable_light).isVisible());
	}

	@Test
	public void theLibraryScanActionOpensTheCaptureScreen() {
		// Here the scanner is reached from the library's toolbar scan action, through the same
		// info dialog, and the activity started is the capture screen rather than the rapid
		// scanner.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		shadowOf(main).clickMenuItem(R.id.action_scan);
		idle();
		DialogFragment info = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("bar code scanner helper");
		((AlertDialog) info.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(CaptureActionBarActivity.class.getName(), intent.getComponent().getClassName());
		CaptureActionBarActivity capture = Robolectric.buildActivity(CaptureActionBarActivity.class, intent).setup().get();
		// The capture screen must stay open after setup.
		assertFalse(capture.isFinishing());

	}

	@Test
	public void lockedRapidScanAsksForTheUnlock() {

		// No unlock here, so the button must show a dialog and start no activity.
		RapidScanFragment scan = start();
		scan.getView().findViewById(R.id.rapid_scan_button).performClick();
		idle();

		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void scannedPaintsAreListedAddedOrRemoved() {
		// Three paints are already on the scan list, so the results button's label carries the
		// count 3.
		repository.getWritableDatabase().execSQL("INSERT INTO user_paints (paintid, count, wishlist, scanlist) VALUES (2, 0, 0, 1), (5, 0, 0, 1), (9, 0, 0, 1)");
		RapidScanFragment scan = start();
		Button results = scan.getView().findViewById(R.id.view_scan_results_button);
		assertEquals("view scanned paints (3)", results.getText().toString());
		results.performClick();
		idle();
		ScanResultsActivity screen = Robolectric.buildActivity(ScanResultsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(3, screen.listView.getCount());

		// Rows are by manufacturer then name: Dark Brown Wash, Sky Blue, Burnt Umber. A checked row
		// opens the contextual actions.
		screen.listView.setItemChecked(0, true);
		// The list view keeps its contextual action mode in a private field; it is read by
		// reflection and passed to the activity's action handler.
		ActionMode mode = ReflectionHelpers.getField(screen.listView, "mChoiceActionMode");
		// Deleting the first row, paint 5, only clears its scanlist flag, which leaves two rows.
		screen.onActionItemClicked(mode, new RoboMenuItem(R.id.action_delete));
		assertEquals(0, scanList(5));
		assertEquals(2, screen.listView.getCount());

		screen.listView.setItemChecked(0, true);
		mode = ReflectionHelpers.getField(screen.listView, "mChoiceActionMode");
		// The first row is now Sky Blue (paint 2); after the confirmation, adding raises its count
		// to 1 and takes it off the list.
		screen.onActionItemClicked(mode, new RoboMenuItem(R.id.action_add));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, repository.getPaint(2).count);
		assertEquals(1, screen.listView.getCount());
	}
}
