/*
 * Chains the deletion of an account. When the earlier task succeeds, it deletes the stored user
 * and hands that result to DeleteAccountListener in mode 1 for the final toast. When the earlier
 * task fails, the user is not deleted and a failure toast is shown instead.
 */
package app.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/** Runs once the preceding step of deleting a user's account completes; on success it deletes the
 * user from the auth servers.
 */
public final class DeleteUserListener implements OnCompleteListener {

    public final FirebaseUser user;
    public final Activity activity;

    public DeleteUserListener(FirebaseUser currentUser, FragmentActivity activity) {
        this.user = currentUser;
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        boolean isSuccessful = task.isSuccessful();
        Activity activity = this.activity;
        if (isSuccessful) {
            FirebaseUser user = this.user;
            // The user captured at construction is the one deleted, not whoever is signed in when
            // this runs.
            user.delete().addOnCompleteListener(new DeleteAccountListener(activity, 1));
        } else {
            Toast.makeText(activity, "Something went wrong deleting your account. Try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}
