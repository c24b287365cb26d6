/*
 * Reports a failed cloud-storage task to the settings fragment, with the mode chosen at
 * construction picking the message. Mode 0 is shown for an upload, and mode 1 for a lookup, where
 * a missing object gets its own message. Any other mode is shown for a download, and its message
 * carries the storage error code. Every branch ends by setting the fragment's state to 1.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageException;

public final class BackupFailureListener implements OnFailureListener {

    public final int mode;
    public final SettingsFragment fragment;

    public BackupFailureListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        SettingsFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                fragment.showMessage("OOPS!\nError while trying to upload the paintRack backup file. Please try again later or contact us.");
                // State 1 is the value GoogleSignInListener checks to decide whether to start a
                // sync, so a failed upload stops a sync from starting after a later sign-in.
                fragment.state = 1;
                return;
            case 1:
                fragment.getClass();
                // -13010: the object does not exist in cloud storage
                if (((StorageException) exception).getErrorCode() == -13010) {
                    fragment.showMessage("No paintRack data found in cloud storage.");
                    fragment.state = 1;
                    return;
                }
                fragment.showMessage("OOPS!\nError while trying to find paintRack info in cloud storage. Please contact us.");
                fragment.state = 1;
                return;
            default:
                fragment.getClass();
                // Any mode other than 0 or 1 lands here, and the message appends the numeric error
                // code read from the storage exception.
                fragment.showMessage("OOPS!\nError during download process. Please contact us. Error code: "
                        + ((StorageException) exception).getErrorCode());
                fragment.state = 1;
                return;
        }
    }
}
