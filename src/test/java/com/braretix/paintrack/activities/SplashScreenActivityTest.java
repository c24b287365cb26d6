package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.ui.LibraryFragment;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	/**
	 * The app's start: the splash screen connects billing, runs its database housekeeping and hands
	 * on to the main screen, which is then started with the intent the splash screen sent.
	 */
	public static MainActivity runToMain() throws InterruptedException {
		PaintRepository.instance = null;
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
			Thread.sleep(50);
		}
		assertNotNull("the splash screen started no activity", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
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
}
