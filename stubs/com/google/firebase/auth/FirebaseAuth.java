// Stand-in for Firebase Authentication, a sign-in service that can't be had here. No account exists
// until a sign-in with a credential completes; listeners are told of each change on the main thread.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
	private static FirebaseAuth instance;
	private final Application app;
	private final List<AuthStateListener> listeners = new ArrayList<>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	FirebaseUser currentUser;

	public interface AuthStateListener {
		void onAuthStateChanged(FirebaseAuth auth);
	}

	FirebaseAuth(Application app) {
		this.app = app;
	}

	// One instance for each running app, as the real one keeps one for each FirebaseApp.
	public static synchronized FirebaseAuth getInstance() {
		Application current = ActivityThread.currentApplication();
		if (instance == null || instance.app != current) {
			instance = new FirebaseAuth(current);
		}
		return instance;
	}

	public FirebaseUser getCurrentUser() {
		return currentUser;
	}

	// Like the real service, a new listener is told of the current state once.
	public void addAuthStateListener(AuthStateListener listener) {
		listeners.add(listener);
		mainHandler.post(() -> listener.onAuthStateChanged(this));
	}

	// A Google credential signs in the account it was issued for.
	public Task<AuthResult> signInWithCredential(AuthCredential credential) {
		// Any non-empty token signs in here with no server check. The uid is "uid-" plus the hex
		// of the token's hashCode, so the same e-mail always gets the same uid.
		if (credential.idToken == null || credential.idToken.isEmpty()) {
			return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
		}
		FirebaseUser user = new FirebaseUser(this, "uid-" + Integer.toHexString(credential.idToken.hashCode()), credential.idToken);
		user.signInTime = SystemClock.elapsedRealtime();
		currentUser = user;
		notifyListeners();
		return Tasks.forResult(() -> user);
	}

	public void signOut() {
		currentUser = null;
		notifyListeners();
	}

	void notifyListeners() {
		for (AuthStateListener listener : new ArrayList<>(listeners)) {
			mainHandler.post(() -> listener.onAuthStateChanged(this));
		}
	}
}
