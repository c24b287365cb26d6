// Stand-in for Google Sign-In, a sign-in service that can't be had here. The sign-in intent opens nothing;
// a sign-in completes only when its result intent names the account's e-mail (EXTRA_ACCOUNT_EMAIL), as
// a test's own result does. The account's ID token is its e-mail, which the FirebaseAuth stand-in reads.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
	public static final String EXTRA_ACCOUNT_EMAIL = "googleSignInAccountEmail";
	// The status code of a sign-in the user cancelled.
	public static final int SIGN_IN_CANCELLED = 12501;

	private GoogleSignIn() {
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(activity, options);
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
		if (email == null) {
			return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
		}
		return Tasks.forResult(new GoogleSignInAccount(email));
	}
}
