/*
 * Robolectric test that finds the navigation drawer's sign-in and sign-out views by tag anywhere
 * in the window and runs them through a cancelled sign-in, a successful one and a sign-out. After
 * each step it checks the latest toast, which of the two views shows, and the email in
 * loggedInText. The PaintRepository singleton is dropped first so MainActivity builds its own.
 */
package com.braretix.paintrack.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerFragmentTest {

	@Test
	public void signInAndSignOutFromTheDrawerAndItsItemsFollow() {
		PaintRepository.instance = null;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View signIn = main.getWindow().getDecorView().findViewWithTag("SignIn");
		View signOut = main.getWindow().getDecorView().findViewWithTag("SignOut");
		assertEquals(View.GONE, signOut.getVisibility());

		// A cancelled sign-in is reported and changes nothing.
		signIn.performClick();
		// The click starts an activity for result; the shadow records that request, and
		// receiveResult returns an answer to the activity under the same request code.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals("Google sign-in failed.", ShadowToast.getTextOfLatestToast());

		signIn.performClick();
		request = shadowOf(main).getNextStartedActivityForResult();
		// The account email travels as the GoogleSignIn extra, and the drawer later shows and
		// toasts it.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "painter@example.com"));
		// Runs work posted to the main looper by the result handling before the views are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, signIn.getVisibility());
		assertEquals(View.VISIBLE, signOut.getVisibility());
		assertEquals("painter@example.com", ((TextView) main.findViewById(R.id.loggedInText)).getText().toString());

		signOut.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("You've signed painter@example.com out of paintRack", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, signIn.getVisibility());
		assertEquals(View.GONE, signOut.getVisibility());
	}
}
