package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageException;

public final class TaskCompleteListener
		implements
		OnCompleteListener {
	
	public final int kind;
	public final Object target;
	
	public final Object context;
	public final Object payload;
	
	public TaskCompleteListener(Object target, Object context, Object payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.context = context;
		this.payload = payload;
	}
	
	@Override
	public final void onComplete(@NonNull Task task) {
		
		switch (kind) {
			
			case 0: {
				final DeleteAccountDialog activity = (DeleteAccountDialog) target;
                final Context fActivity = (Context) context;
                final FirebaseUser reAuthFirebaseUser = (FirebaseUser) payload;
                final int DEFAULT_CODE = DeleteAccountDialog.defaultCode;
                
                if (task.isSuccessful()) {
					// Delete the user account
					reAuthFirebaseUser.delete().addOnCompleteListener(new DeleteAccountListener(fActivity, 0));
				}
				// Something went wrong. Look at the exception
				else {
					Exception e = task.getException();
					// A missing-object storage error counts as success, so accounts with no stored
					// files can still be deleted.
					if (e instanceof StorageException &&
							((StorageException) e).getErrorCode() ==
							StorageException.ERROR_OBJECT_NOT_FOUND) {
						// Accept this exception: there were no stored files to delete
						// Continue with deleting the account
						reAuthFirebaseUser.delete().addOnCompleteListener(new DeleteAccountListener(fActivity, 0));
					}
					else {
						// Couldn't do it in this case for whatever reason
						final int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
						// The account is kept; the user only sees a short message.
						Toast.makeText(fActivity,
						               "Something went wrong deleting your account. Try again later.",
						               Toast.LENGTH_SHORT).show();
					}
				}
				return;
			}
		}
	}
}
