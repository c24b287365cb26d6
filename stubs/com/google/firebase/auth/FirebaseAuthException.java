// Stand-in for Firebase Authentication's failure (see FirebaseAuth).
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
	/**
	 * The error code is dropped here; the real exception keeps it for getErrorCode.
	 */
	public FirebaseAuthException(String errorCode, String detailMessage) {
		super(detailMessage);
	}
}
