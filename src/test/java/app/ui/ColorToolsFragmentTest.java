/*
 * Drives the main activity under Robolectric into the drawer's colour tools, sets a target colour
 * either from a paint-picker result or from the hex dialog, then inspects the live swatch pages
 * for each tool and manufacturer. start() fills the shared controller and main fields that
 * click(), pickPaint() and answer() rely on, so it must run first in each test. Tests that expect
 * working tools call unlock() before start(); the locked-tools test leaves it out. Each test
 * begins with a fresh repository singleton and ends by clearing recorded purchases.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.fragments.ColorSwatchFragment;

import colorpicker.ColorPicker;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.PaintPickerActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorToolsFragmentTest {
	/**
	 * Set by start(); answer() needs it to pause, deliver a result and resume the same activity.
	 */
	ActivityController<MainActivity> controller;
	MainActivity main;

	@Before
	public void openTheDatabase() {
		// Clearing the singleton makes the next getInstance call build a new repository instead of
		// reusing one left by an earlier test.
		PaintRepository.instance = null;
	}

	@After
	public void forgetPurchases() {
		// Purchases recorded by one test are cleared here so they cannot unlock the tools in a
		// later test such as lockedToolsAskForTheUnlock.
		BillingClient.clearRecordedPurchases();
	}

	static void idle() {
		// Robolectric's main looper is paused, so posted work only runs when idled; this advances
		// its clock by three seconds, running everything due in that window, delayed tasks
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** The unlock, bought through billing and found by the splash screen's purchase check. */
	public static void unlock() {
		BillingClient.recordPurchase("paintrack_full_unlock");
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// The splash screen's purchase check is queued on the main looper; idling lets it finish
		// before the caller goes on to build the main screen.
		idle();
	}

	/** The app's start, then the drawer's colour tools. */
	ColorToolsFragment start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// The drawer entry is found by its view tag and clicked, then idling lets the fragment
		// change take effect.
		main.getWindow().getDecorView().findViewWithTag("ColorTools").performClick();
		idle();
		// Activities started during launch are cleared so click() returns only what a tool button
		// started.
		shadowOf(main).clearNextStartedActivities();
		return (ColorToolsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Clicks a tool button and returns the activity it started, if any. */
	Intent click(ColorToolsFragment tools, int button) {
		tools.getView().findViewById(button).performClick();
		idle();
		// Robolectric returns null here when nothing was started, which lockedToolsAskForTheUnlock
		// relies on.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Picks a paint the way the paint picker answers: its id and colour. */
	ColorToolsFragment pickPaint(long paintId, String color) {
		ColorToolsFragment tools = start();
		Intent picker = click(tools, R.id.action_button);
		// The action button must open PaintPickerActivity; its intent is then used as the request
		// the result answers.
		assertEquals(PaintPickerActivity.class.getName(), picker.getComponent().getClassName());
		answer(controller, picker, new Intent().putExtra("PaintID", paintId).putExtra("PaintColor", color));
		return tools;
	}

	/** The started activity answers: the main screen gets the result, then resumes. */
	public static void answer(ActivityController<MainActivity> controller, Intent request, Intent result) {
		// Delivering the result between pause and resume matches the order the platform uses when
		// a started activity returns, so anything the screen does on resume runs after the result
		// has arrived.
		controller.pause();
		shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, result);
		controller.resume();
		idle();
	}

	/** The live page of a tool (1 complementary, 0 analogous, 3 triad, 5 match) for a manufacturer. */
	static ColorSwatchFragment page(ColorToolsFragment tools, int mode, String manufacturer) {
		// Only pages currently held by the child fragment manager are searched, so a page that has
		// not been created gives null.
		for (Fragment fragment : tools.getChildFragmentManager().getFragments()) {
			// A page matches on both its displayMode and its "company_name" argument; the first
			// match wins.
			if (fragment instanceof ColorSwatchFragment && ((ColorSwatchFragment) fragment).displayMode == mode
					&& manufacturer.equals(fragment.getArguments().getString("company_name"))) {
				return (ColorSwatchFragment) fragment;
			}
		}
		return null;
	}

	static Object centre(ColorSwatchFragment page) {
		// The centre circle's tag holds a paint id (2 for the picked paint in the first test); the
		// cast only holds for single-layer pages, used here for modes 1 and 5.
		return ((ColorToolsSingleLayerFragment) page).centerCircle.getTag();
	}

	@Test
	public void aPickedPaintIsTheTargetAndItsClosestPaintsAreMatched() {
		unlock();
		ColorToolsFragment tools = pickPaint(2, "#5C9BD5");

		assertEquals("Sky Blue", tools.colorNameView.getText().toString());
		assertEquals("AK Interactive - 3rd Generation", tools.secondaryLineView.getText().toString());
		// The match page of the paint's own manufacturer has the paint itself in the centre
		ColorToolsSingleLayerFragment match = (ColorToolsSingleLayerFragment) page(tools, 5, "AK Interactive");
		// The centre tag is the picked paint's id, 2.
		assertEquals(2, match.centerCircle.getTag());
		assertEquals(View.VISIBLE, match.circleLine.getVisibility());
		assertEquals(View.GONE, match.distanceLayout.getVisibility());

		// Distances are shown once the menu says so
		shadowOf(main).clickMenuItem(R.id.action_show_distances);
		assertEquals(View.VISIBLE, match.distanceLayout.getVisibility());
		// The picked paint matched against itself has distance zero, shown as "0.0".
		assertEquals("0.0", match.centerDistance.getText().toString());
	}

	@Test
	public void theDrawersOnlyMyPaintsMatchesOnlyOwnedPaints() {
		unlock();
		// setPaintCount takes the count first and the paint id as a string, so this owns one of
		// paint 3; the library test confirms the order, where setPaintCount(3, "2") gives Sky Blue
		// (id 2) a bottle count of 3.
		PaintRepository.getInstance(RuntimeEnvironment.getApplication()).setPaintCount(1, "3");
		RuntimeEnvironment.getApplication().getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).edit()
				.putInt("GlobalLibraryShowMode", 1).commit();
		ColorToolsFragment tools = pickPaint(2, "#5C9BD5");

		ColorToolsSingleLayerFragment match = (ColorToolsSingleLayerFragment) page(tools, 5, "AK Interactive");
		// With paint 3 the only owned AK Interactive paint, it takes the centre and no neighbours
		// are shown.
		assertEquals(3, match.centerCircle.getTag());
		assertEquals(View.INVISIBLE, match.leftCircle.getVisibility());
		assertEquals(View.INVISIBLE, match.rightCircle.getVisibility());
		// A manufacturer without owned paints has no match
		ColorToolsSingleLayerFragment other = (ColorToolsSingleLayerFragment) page(tools, 5, "Abteilung 502");
		assertEquals(View.VISIBLE, other.noMatchButton.getVisibility());
	}

	@Test
	public void complementaryAnalogousAndTriadShiftTheTargetHue() {
		unlock();
		ColorToolsFragment tools = pickPaint(2, "#5C9BD5");

		// Complementary: the hue turned by 180, one row
		assertEquals(4, centre(page(tools, 1, "AK Interactive")));
		// Analogous (hue -30 and +30) and triad (-120 and +120): two rows each
		ColorToolsDualLayerFragment analogous = (ColorToolsDualLayerFragment) page(tools, 0, "AK Interactive");
		// Both rows are shown, one per shifted hue.
		assertEquals(View.VISIBLE, analogous.topCircleLine.getVisibility());
		assertEquals(View.VISIBLE, analogous.bottomCircleLine.getVisibility());
		ColorToolsDualLayerFragment triad = (ColorToolsDualLayerFragment) page(tools, 3, "AK Interactive");
		// The two triad rows are centred on paints 4 and 6 for this target.
		assertEquals(4, triad.topCenterCircle.getTag());
		assertEquals(6, triad.bottomCenterCircle.getTag());

	}

	@Test
	public void aBadHexIsRefusedAndAGoodOneIsTheTarget() {
		unlock();
		ColorToolsFragment tools = start();
		click(tools, R.id.action_button_hex_selection);
		ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
		EditText hex = picker.hexInput;

		hex.setText("GG0000");
		// "GG" is not a hex digit pair, so the input is marked with an error.
		assertNotNull(hex.getError());
		hex.setText("C0392B");
		// The green seek bar takes the middle pair of the hex, 0x39 (57).
		assertEquals(0x39, picker.greenSeekBar.getProgress());
		picker.findViewById(R.id.okColorButton).performClick();
		idle();

		assertEquals("Hex Selection", tools.colorNameView.getText().toString());
		// For a hex target the name line reads "Hex Selection" and the second line shows the hex
		// with a leading "#".
		assertEquals("#C0392B", tools.secondaryLineView.getText().toString());
		// Every live page matches the new target at once: Deep Red for AK Interactive
		assertEquals(1, centre(page(tools, 5, "AK Interactive")));
	}

	@Test
	public void aRefusedCameraShowsTheDeniedDialogInsteadOfThePicker() {
		unlock();
		ColorToolsFragment tools = start();
		// Without the camera permission the button issues a permission request, which Robolectric
		// records as a started activity with this action.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(tools, R.id.action_button_camera).getAction());

		// The system answers the permission request while the screen is paused
		controller.pause();
		// The result is delivered with request code 80 and a denial for the camera permission.
		tools.onRequestPermissionsResult(80, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
		controller.resume();
		idle();
		// After the denial no camera activity is started; a dialog is shown in its place.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void lockedToolsAskForTheUnlock() {
		ColorToolsFragment tools = start();

		// Without unlock() the camera button starts nothing and shows a dialog asking for the
		// unlock.
		assertNull(click(tools, R.id.action_button_camera));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The dialog's positive button replaces the container's fragment with the unlock screen.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UnlockFragment);
	}
}
