// Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth). Deleting the account needs a
// sign-in from the last five minutes, as the real service asks.
package com.google.firebase.auth;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
	static final long RECENT_LOGIN_MILLIS = 5 * 60 * 1000L;
	private final FirebaseAuth auth;
	private final String uid;
	private final String email;
	long signInTime;

	FirebaseUser(FirebaseAuth auth, String uid, String email) {
		this.auth = auth;
		this.uid = uid;
		this.email = email;
	}

	public String getUid() {
		return uid;
	}

	public String getEmail() {
		return email;
	}

	// Signing in again with the account's credential makes the sign-in recent.
	public Task<Void> reauthenticate(AuthCredential credential) {
		if (credential.idToken == null || !credential.idToken.equals(email)) {
			return Tasks.forException(new FirebaseAuthException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."));
		}
		signInTime = SystemClock.elapsedRealtime();
		return Tasks.forResult(null);
	}

	public Task<Void> delete() {
		if (SystemClock.elapsedRealtime() - signInTime > RECENT_LOGIN_MILLIS) {
			return Tasks.forException(new FirebaseAuthRecentLoginRequiredException("ERROR_REQUIRES_RECENT_LOGIN", "This operation is sensitive and requires recent authentication. Log in again before retrying this request."));
		}
		if (auth.currentUser == this) {
			auth.currentUser = null;
			auth.notifyListeners();
		}
		return Tasks.forResult(null);
	}
}
