/*
 * Completes a task in one of three modes chosen at construction, with the type of target depending
 * on the mode. Mode 0 reports a sign-in to the settings fragment and starts a sync unless the
 * fragment's state is 1. Mode 1 reports a sign-in to an Activity with toasts. Any other mode
 * connects the task to a Kotlin coroutine, resuming the suspended continuation held in target with
 * the task's result, its exception or a cancellation.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/** The listener invoked when a sign-in task completes; in other modes it hands a task's outcome
 * on to a waiting continuation.
 */

public final class GoogleSignInListener implements OnCompleteListener {
    public final int mode;
    public final Object target;

    public GoogleSignInListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        switch (mode) {
            case 0:
                SettingsFragment fragment = (SettingsFragment) target;
                if (task.isSuccessful()) {
                    Log.d("settings-fragment", "signInWithCredential:success");
                    // A successful task is still checked by reading the current user back, and a
                    // null user is reported as a failed sign-in.
                    FirebaseUser account = FirebaseAuth.getInstance().getCurrentUser();
                    if (account == null) {
                        Log.e("settings-fragment", "Sign-in failed.");
                        fragment.showMessage("Google sign-in failed.");
                    } else {
                        fragment.showMessage("You've signed into paintRack as " + account.getEmail());
                        // A sync starts for any state other than 1, which is the value the backup
                        // failure listener and DismissFlagListener write.
                        if (fragment.state != 1) {
                            fragment.startSync();
                        }
                    }
                } else {
                    fragment.showMessage("This device is not currently able to access authentication services. Please wait and try again.");
                    // Setting state to 1 here means a later successful sign-in will not start a
                    // sync on its own unless the state changes again first.
                    fragment.state = 1;
                }
                break;
            case 1:
                if (task.isSuccessful()) {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    if (user != null) {
                        String email = user.getEmail();
                        Toast.makeText((Activity) target, "You've signed into paintRack as " + email, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText((Activity) target, "Something went wrong signing in. Please try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Activity activity = (Activity) target;
                    if (activity != null) {
                        Toast.makeText(activity, "This device is not currently able to access authentication services. Please wait and try again.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Every path in mode 1 returns, so it never falls through into the coroutine
                    // branch below.
                    return;
                }
            default:
                // The exception is checked first, then cancellation, so getResult() is only
                // reached for a task that completed normally.
                Exception exception = task.getException();
                if (exception == null) {
                    if (task.isCanceled()) {
                        ((kotlinx.coroutines.CancellableContinuation) target).cancel(null);
                    } else {
                        // The raw result goes straight to resumeWith, where Kotlin's Result
                        // encoding reads it as a success value; failures are wrapped with
                        // createFailure instead.
                        Object result = task.getResult();
                        ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(result);
                    }
                } else {
                    ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(kotlin.ResultKt.createFailure(exception));
                }

        }
    }
}
