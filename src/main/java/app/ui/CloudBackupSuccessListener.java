/*
 * Called when a cloud storage upload succeeds. It shows a success message through the owning
 * SettingsFragment and sets that fragment's state to 1.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public final class CloudBackupSuccessListener implements OnSuccessListener {
    public final SettingsFragment owner;

    public CloudBackupSuccessListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object object) {
        UploadTask.TaskSnapshot result = (UploadTask.TaskSnapshot) object;

        SettingsFragment fragment = this.owner;

        fragment.showMessage("SUCCESS!\npaintRack backed up to cloud storage!");

        fragment.state = 1;
    }
}
