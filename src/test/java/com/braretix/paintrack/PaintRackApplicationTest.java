/*
 * Checks that the application's onCreate sets Crashlytics collection from the CrashReporting
 * preference, which counts as on when absent.
 */
package com.braretix.paintrack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaintRackApplicationTest {
	@Test
	public void crashCollectionFollowsTheStoredSetting() {
		PaintRackApplication app = (PaintRackApplication) RuntimeEnvironment.getApplication();
		// Collection is turned off first, so only onCreate can make the next check pass.
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
		app.onCreate();
		assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());

		// commit writes synchronously, so the next onCreate reads false.
		app.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE).edit().putBoolean("CrashReporting", false).commit();
		app.onCreate();
		assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
	}
}
