// Replacement for Firebase Storage's object metadata (see FirebaseStorage); kept in a properties file
// beside the object.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class StorageMetadata {
	final String path;
	final String name;
	final String contentType;
	final long size;
	final long creationTime;
	final long updatedTime;
	final Properties custom;

	public StorageMetadata() {
		this(null, null, null, 0, 0, 0, new Properties());
	}

	StorageMetadata(String path, String name, String contentType, long size, long creationTime, long updatedTime, Properties custom) {
		this.path = path;
		this.name = name;
		this.contentType = contentType;
		this.size = size;
		this.creationTime = creationTime;
		this.updatedTime = updatedTime;
		this.custom = custom;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public String getContentType() {
		return contentType;
	}

	public long getSizeBytes() {
		return size;
	}

	public long getCreationTimeMillis() {
		return creationTime;
	}

	public long getUpdatedTimeMillis() {
		return updatedTime;
	}

	public String getCustomMetadata(String key) {
		return custom.getProperty(key);
	}

	void write(File file) throws IOException {
		Properties properties = new Properties();
		for (String key : custom.stringPropertyNames()) {
			properties.setProperty("custom." + key, custom.getProperty(key));
		}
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

	static StorageMetadata read(File file, String path, String name) throws IOException {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		Properties custom = new Properties();
		for (String key : properties.stringPropertyNames()) {
			if (key.startsWith("custom.")) {
				custom.setProperty(key.substring(7), properties.getProperty(key));
			}
		}
		return new StorageMetadata(path, name, properties.getProperty("contentType"), Long.parseLong(properties.getProperty("size", "0")),
				Long.parseLong(properties.getProperty("creationTime", "0")), Long.parseLong(properties.getProperty("updatedTime", "0")), custom);
	}

	public static class Builder {
		private String contentType;
		private final Properties custom = new Properties();

		public Builder setContentType(String contentType) {
			this.contentType = contentType;
			return this;
		}

		public Builder setCustomMetadata(String key, String value) {
			custom.setProperty(key, value);
			return this;
		}

		public StorageMetadata build() {
			return new StorageMetadata(null, null, contentType, 0, 0, 0, custom);
		}
	}
}
