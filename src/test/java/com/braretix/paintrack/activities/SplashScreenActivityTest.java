/*
 * Robolectric tests of the app's start and of the dialogs that appear on later starts. runToMain
 * drives the splash screen until it starts the main screen, then builds that screen from the same
 * intent. The second test creates splash screens repeatedly to reach the seventh and the tenth
 * start. It also signs in through the drawer and records a purchase, so the tenth start's feedback
 * prompt has what it needs.
 */
package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.LibraryFragment;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	/**
	 * The app's start: the splash screen connects billing, runs its database housekeeping and hands
	 * on to the main screen, which is then started with the intent the splash screen sent.
	 */
	public static MainActivity runToMain() throws InterruptedException {
		// Dropping the singleton makes the splash screen open a new repository.
		PaintRepository.instance = null;
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		Intent next = null;
		// Polls for up to 200 rounds of 50 ms real time, about ten seconds. Each round drains the
		// main looper and checks for a started activity, and the real sleep gives work outside the
		// main looper a chance to finish.
		for (int i = 0; i < 200 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
			Thread.sleep(50);
		}
		assertNotNull("the splash screen started no activity", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The splash screen must finish itself once it has handed on.
		assertTrue(splash.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void theStartRunsOnToTheLibrary() throws Exception {
		MainActivity main = runToMain();
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(shown instanceof LibraryFragment);
		assertEquals(main.getString(R.string.drawer_library), main.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void theSeventhStartBringsTheSocialMediaDialogAndTheTenthTheFeedbackPrompt() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE).edit().putBoolean("IsFirstView", false).commit();
		// Six bare creates stand for starts one to six, so the runToMain call below is the
		// seventh.
		for (int start = 1; start < 7; start++) {
			Robolectric.buildActivity(SplashScreenActivity.class).create();
		}
		MainActivity main = runToMain();
		DialogFragment social = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("social media dialog");
		((AlertDialog) social.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Declining with the negative button must store the never-show flag for the social media
		// dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSharedPreferences("SOCIAL_MEDIA_CHECK", Context.MODE_PRIVATE).getBoolean("NEVER_SHOW_SOCIAL_MEDIA_KEY", false));

		// Signed in from the drawer and unlocked: the tenth start asks for feedback
		main.getWindow().getDecorView().findViewWithTag("SignIn").performClick();
		// The sign-in request is answered with RESULT_OK and an account email extra, as the
		// sign-in screen would return it.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "painter@example.com"));
		shadowOf(Looper.getMainLooper()).idle();
		// The recorded unlock purchase must be in place for the tenth start; it is cleared right
		// after runToMain so it does not reach other tests.
		BillingClient.recordPurchase("paintrack_full_unlock");
		// Creates starts eight and nine; no feedback dialog may appear on the existing main screen
		// yet.
		for (int start = 8; start < 10; start++) {
			Robolectric.buildActivity(SplashScreenActivity.class).create();
		}
		assertNull(main.getSupportFragmentManager().findFragmentByTag("feedback dialog"));
		shadowOf(main).clearNextStartedActivities();
		main = runToMain();
		BillingClient.clearRecordedPurchases();
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("feedback dialog"));
		// The social media dialog, declined earlier, must not come back on the tenth start.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("social media dialog"));
	}
}
