// Replacement for Firebase Storage's object reference (see FirebaseStorage): an object is a file under
// the storage folder, its metadata a ".metadata" file beside it.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

public class StorageReference {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final FirebaseStorage storage;
	private final String path;

	StorageReference(FirebaseStorage storage, String path) {
		this.storage = storage;
		this.path = path;
	}

	public StorageReference child(String pathString) {
		// Only leading and trailing slashes are dropped; inner repeated slashes stay, unlike
		// Firebase Storage, which collapses empty segments.
		String child = pathString.replaceAll("^/+|/+$", "");
		return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
	}

	private File file() {
		return new File(storage.root, path);
	}

	private File metadataFile() {
		return new File(storage.root, path + ".metadata");
	}

	public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes, StorageMetadata metadata) {
		return run(() -> {
			File file = file();
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(bytes);
			}
			long now = System.currentTimeMillis();
			StorageMetadata stored = new StorageMetadata(metadata == null ? null : metadata.contentType, bytes.length,
					metadataFile().exists() ? readMetadata().creationTime : now, now);
			stored.write(metadataFile());
			return new UploadTask.TaskSnapshot();
		});
	}

	public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
		return run(() -> {
			File file = existing();
			// An object larger than the limit fails with ERROR_UNKNOWN before any of its bytes are
			// read.
			if (file.length() > maxDownloadSizeBytes) {
				throw new StorageException(StorageException.ERROR_UNKNOWN, "the maximum allowed buffer size was exceeded");
			}
			return Files.readAllBytes(file.toPath());
		});
	}

	public Task<StorageMetadata> getMetadata() {
		return run(() -> {
			existing();
			return readMetadata();
		});
	}

	public Task<Void> delete() {
		return run(() -> {
			existing().delete();
			metadataFile().delete();
			return null;
		});
	}

	private File existing() throws StorageException {
		File file = file();
		if (!file.isFile()) {
			throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
		}
		return file;
	}

	private StorageMetadata readMetadata() throws IOException {
		return StorageMetadata.read(metadataFile());
	}

	// Does the work now and completes the task on the main thread, where the real service calls back.
	private <T> Task<T> run(Callable<T> work) {
		TaskCompletionSource<T> source = new TaskCompletionSource<>();
		T result;
		Exception failure = null;
		try {
			result = work.call();
		} catch (StorageException e) {
			result = null;
			failure = e;
		} catch (Exception e) {
			result = null;
			// Any other failure, such as an IOException, becomes ERROR_UNKNOWN carrying the
			// exception's text.
			failure = new StorageException(StorageException.ERROR_UNKNOWN, e.toString());
		}
		T value = result;
		Exception error = failure;
		MAIN.post(() -> {
			if (error == null) {
				source.setResult(value);
			} else {
				source.setException(error);
			}
		});
		return source.getTask();
	}
}
