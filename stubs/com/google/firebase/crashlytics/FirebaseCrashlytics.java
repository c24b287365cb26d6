// Stand-in for Firebase Crashlytics, a crash-reporting service: it keeps what it is told and sends nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
	private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
	private boolean collectionEnabled = true;

	public static FirebaseCrashlytics getInstance() {
		return INSTANCE;
	}

	public void setCrashlyticsCollectionEnabled(boolean enabled) {
		// Kept in memory only; the real setting persists across app launches.
		collectionEnabled = enabled;
	}

	public boolean isCrashlyticsCollectionEnabled() {
		return collectionEnabled;
	}
}
