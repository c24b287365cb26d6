/*
 * At application start, turns Crashlytics collection on or off from a stored "CrashReporting"
 * preference. It defaults to on when nothing is stored.
 */
package com.braretix.paintrack;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PaintRackApplication extends Application {
	@Override
	public final void onCreate() {
		super.onCreate();
		boolean crashReportingEnabled = getApplicationContext().getSharedPreferences("OptionalManufacturers", 0).getBoolean("CrashReporting", true);
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashReportingEnabled);
	}
}
