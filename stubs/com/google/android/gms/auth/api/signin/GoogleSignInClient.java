// Stand-in for Google Sign-In's client (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
	private final Activity activity;

	/**
	 * Google Sign-In's client uses these options; this stub drops them.
	 */
	GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
		this.activity = activity;
	}

	public Intent getSignInIntent() {
		return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(activity.getPackageName());
	}
}
