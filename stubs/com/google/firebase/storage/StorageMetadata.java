// Replacement for Firebase Storage's object metadata (see FirebaseStorage); kept in a properties file
// beside the object.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class StorageMetadata {
	final String contentType;
	final long size;
	final long creationTime;
	final long updatedTime;

	StorageMetadata(String contentType, long size, long creationTime, long updatedTime) {
		this.contentType = contentType;
		this.size = size;
		this.creationTime = creationTime;
		this.updatedTime = updatedTime;
	}

	public long getUpdatedTimeMillis() {
		return updatedTime;
	}

	void write(File file) throws IOException {
		Properties properties = new Properties();
		if (contentType != null) {
			properties.setProperty("contentType", contentType);
		}
		properties.setProperty("size", String.valueOf(size));
		properties.setProperty("creationTime", String.valueOf(creationTime));
		properties.setProperty("updatedTime", String.valueOf(updatedTime));
		try (FileOutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
	}

	/**
	 * A missing size or time reads as 0 and a missing content type as null; a malformed number
	 * throws NumberFormatException.
	 */
	static StorageMetadata read(File file) throws IOException {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return new StorageMetadata(properties.getProperty("contentType"), Long.parseLong(properties.getProperty("size", "0")),
				Long.parseLong(properties.getProperty("creationTime", "0")), Long.parseLong(properties.getProperty("updatedTime", "0")));
	}

	public static class Builder {
		private String contentType;

		public Builder setContentType(String contentType) {
			this.contentType = contentType;
			return this;
		}

		public StorageMetadata build() {
			// Size and times stay 0 here, and putBytes keeps only the content type.
			return new StorageMetadata(contentType, 0, 0, 0);
		}
	}
}
