// Stand-in for Firebase Analytics, an event-reporting service: it keeps the events it is told and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
	private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
	private final List<String> eventNames = new ArrayList<>();
	private final List<Bundle> eventParams = new ArrayList<>();

	public static FirebaseAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public void logEvent(String name, Bundle params) {
		eventNames.add(name);
		eventParams.add(params);
	}

	public List<String> getLoggedEventNames() {
		return eventNames;
	}

	public List<Bundle> getLoggedEventParams() {
		return eventParams;
	}
}
