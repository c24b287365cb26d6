// Stand-in for Firebase Authentication's Google provider (see FirebaseAuth): turns a Google sign-in's
// ID token into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
	public static final String PROVIDER_ID = "google.com";

	public static AuthCredential getCredential(String idToken, String accessToken) {
		return new AuthCredential(idToken);
	}
}
