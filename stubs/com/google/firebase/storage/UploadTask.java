// Replacement for Firebase Storage's upload (see FirebaseStorage); putBytes returns a task of its snapshot.
package com.google.firebase.storage;

public class UploadTask {
	public static class TaskSnapshot {
		TaskSnapshot() {
		}
	}
}
