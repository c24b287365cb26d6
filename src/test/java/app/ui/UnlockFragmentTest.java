/*
 * Checks the premium unlock flow on MainActivity. With no recorded purchase, the unlock ends in a
 * cancel toast and the app keeps its unlock entry and ads. A purchase recorded on BillingClient
 * before startup unlocks the app and restarts it from the splash screen. start() is called inside
 * each test so a purchase can be recorded first, and a second start stands for the relaunch.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import app.fragments.AdFragment;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.SplashScreenActivity;
import com.braretix.paintrack.data.PaintRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class UnlockFragmentTest {
	MainActivity main;

	@After
	public void forgetPurchases() {
		BillingClient.clearRecordedPurchases();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Resets the repository singleton and builds a fresh MainActivity; a second call builds
	 * another, as a relaunch would.
	 */
	void start() {
		PaintRepository.instance = null;
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	View view(Object tag) {
		return main.getWindow().getDecorView().findViewWithTag(tag);
	}

	/**
	 * The fragment in the main container; the tests read its adView to tell whether ads are in
	 * place.
	 */
	AdFragment library() {
		return (AdFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	@Test
	public void withBillingUnpaidTheAppStaysLockedWithAds() {
		start();
		assertNotNull(library().adView);
		view("Unlock").performClick();
		idle();
		main.findViewById(R.id.unlock_button).performClick();
		idle();
		assertEquals("You have canceled the process. Please try again later.", ShadowToast.getTextOfLatestToast());
		// Retrying after the cancel still leaves the app locked, with its unlock entry visible.
		main.findViewById(R.id.reunlock_button).performClick();
		idle();
		assertFalse(PremiumManager.isUnlocked(main));
		assertEquals(View.VISIBLE, view("Unlock").getVisibility());
	}

	@Test
	public void aRecordedPurchaseUnlocksThenTheEntryHidesAndAdsStop() {
		// Recorded before start() so the unlock screen sees the purchase.
		BillingClient.recordPurchase("paintrack_full_unlock");
		start();
		view("Unlock").performClick();
		idle();
		main.findViewById(R.id.unlock_button).performClick();
		idle();
		assertTrue(PremiumManager.isUnlocked(main));
		// The notice restarts the app from its launcher screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(SplashScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		start();
		// After the relaunch the unlock entry is hidden and no ad view is made.
		assertEquals(View.GONE, view("Unlock").getVisibility());
		assertNull(library().adView);
	}
}
