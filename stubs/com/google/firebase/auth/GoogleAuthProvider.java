// Stand-in for Firebase Authentication's Google provider (see FirebaseAuth): turns a Google sign-in's
// ID token into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
	/**
	 * The access token is ignored here; the real provider keeps it in the credential.
	 */
	public static AuthCredential getCredential(String idToken, String accessToken) {
		return new AuthCredential(idToken);
	}
}
