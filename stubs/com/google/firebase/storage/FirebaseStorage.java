// Replacement for Firebase Storage, a server that can't be had here: it does the real work in a local
// folder under the app's files dir (files/firebase-storage), keeping each uploaded object's bytes and
// metadata and returning them on download, metadata and delete calls. Callbacks come on the main thread.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;

import java.io.File;

public class FirebaseStorage {
	final File root;

	FirebaseStorage(File root) {
		this.root = root;
	}

	// The real service finds the app through FirebaseApp; the replacement asks the running app.
	public static FirebaseStorage getInstance() {
		Context context = ActivityThread.currentApplication();
		// Each call makes a new object here; the real getInstance returns one cached instance.
		return new FirebaseStorage(new File(context.getFilesDir(), "firebase-storage"));
	}

	public StorageReference getReference() {
		return new StorageReference(this, "");
	}
}
