/*
 * Reacts to a finished Firebase task in one of two ways chosen by kind, with the three Object
 * fields read as different types in each. Kind 0 continues an account deletion once a preceding
 * task ends, treating a Storage not-found error like success and showing a toast on any other
 * failure. Every other kind runs a Continuation on the target StorageTask and forwards its result
 * or exception into a TaskCompletionSource, so a consumer of that source's task sees the outcome.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageException;

import com.google.firebase.auth.FirebaseUser;

public final class TaskCompleteListener
		implements
		OnCompleteListener {
	
	/**
	 * 0 selects the account-deletion path; any other value selects the continuation path.
	 */
	public final int kind;
	public final Object target;
	
	/**
	 * For kind 0 this is a Context for the toast and the follow-up listener; otherwise a
	 * Continuation.
	 */
	public final Object context;
	/**
	 * For kind 0 this is the FirebaseUser to delete; otherwise the TaskCompletionSource to
	 * complete.
	 */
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
                final Context fActivity = (Context) context;
                final FirebaseUser reAuthFirebaseUser = (FirebaseUser) payload;
                
                // On success the user is deleted and DeleteAccountListener with kind 0 handles
                // that result.
                if (task.isSuccessful()) {
					// Delete the user account
					reAuthFirebaseUser.delete().addOnCompleteListener(new DeleteAccountListener(fActivity, 0));
				}
				// Something went wrong. Look at the exception
				else {
					Exception e = task.getException();
					// A missing-object error means there were no files to remove, so it follows
					// the same path as success.
					if (e instanceof StorageException &&
							((StorageException) e).getErrorCode() ==
							StorageException.ERROR_OBJECT_NOT_FOUND) {
						// Accept this exception: there were no stored files to delete
						// Continue with deleting the account
						reAuthFirebaseUser.delete().addOnCompleteListener(new DeleteAccountListener(fActivity, 0));
					}
					else {
						// Couldn't do it in this case for whatever reason
						// The account is kept; the user only sees a short message.
						Toast.makeText(fActivity,
						               "Something went wrong deleting your account. Try again later.",
						               Toast.LENGTH_SHORT).show();
					}
				}
				return;
			}
			
			default: {
				
				// The continuation receives this target StorageTask, not the task passed to
				// onComplete.
				final com.google.firebase.storage.StorageTask activity = (com.google.firebase.storage.StorageTask) target;
                final Continuation continuation = (Continuation) context;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
				Object result;
				try {
					result = continuation.then(activity);
				}
				catch (RuntimeExecutionException ex) {
					// Unwrapping passes the original failure to the consumer; a cause that is not
					// an Exception keeps the wrapper instead.
					if (ex.getCause() instanceof Exception) {
						taskCompletionSource.setException((Exception) ex.getCause());
					}
					else {
						taskCompletionSource.setException(ex);
					}
					return;
				}
				catch (Exception ex) {
					taskCompletionSource.setException(ex);
					return;
				}
				
				// Continuation finished normally. Complete the taskCompletionSource with its result.
				if (!taskCompletionSource.getTask().isComplete()) {
					// The source may already be complete, for example set by the continuation
					// itself, and setting a result twice would throw IllegalStateException.
					taskCompletionSource.setResult(result);
				}
				return;
			}
		}
	}
}
