// Stand-in for Firebase Authentication's "sign in again first" failure (see FirebaseAuth).
package com.google.firebase.auth;

public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthException {
	public FirebaseAuthRecentLoginRequiredException(String errorCode, String detailMessage) {
		super(errorCode, detailMessage);
	}
}
