/*
 * Reports the outcome of an account-deletion task as a toast on the given context. Mode 0 also
 * handles a deletion refused for a stale sign-in by starting sign-in again, which requires context
 * to be an Activity. Any other mode, as used by DeleteUserListener, shows only success or failure
 * and casts context to Activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException;

import settings.AppSettings;

/**
 * Listener attached to the completion of the process of deleting a paintRack account.
 * The mode selects how the result is reported to the user.
 */

public final class DeleteAccountListener implements OnCompleteListener {
    public final int mode;
    public final Context context;

    public DeleteAccountListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    Toast.makeText(context, "Account successfully deleted.", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the recent-login exception starts sign-in again; any other failure,
                    // including a task with no exception, falls through to the generic failure
                    // toast.
                    if (task.getException() instanceof FirebaseAuthRecentLoginRequiredException) {
                        // Deleting needs a fresh sign-in first
                        AppSettings.launchSignIn((Activity) context, 106);
                    } else {
                        Toast.makeText(context, "Something went wrong deleting your account. Try again later.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // This branch casts up front, so the context given for mode 1 must be an Activity
                // even on success.
                Activity activity = (Activity) context;
                if (task.isSuccessful()) {
                    Toast.makeText(activity, "Account successfully deleted.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Something went wrong deleting your account. Try again later.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
