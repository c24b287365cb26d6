// Replacement for Firebase Storage's upload (see FirebaseStorage); putBytes returns a task of its snapshot.
package com.google.firebase.storage;

public class UploadTask {
	public static class TaskSnapshot {
		private final StorageMetadata metadata;
		private final long bytesTransferred;

		TaskSnapshot(StorageMetadata metadata, long bytesTransferred) {
			this.metadata = metadata;
			this.bytesTransferred = bytesTransferred;
		}

		public StorageMetadata getMetadata() {
			return metadata;
		}

		public long getBytesTransferred() {
			return bytesTransferred;
		}
	}
}
