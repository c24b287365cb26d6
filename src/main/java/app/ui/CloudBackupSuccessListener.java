package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.z_2;

public final class CloudBackupSuccessListener implements OnSuccessListener {
    public final SettingsFragment owner;

    public CloudBackupSuccessListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object object) {
        z_2 result = (z_2) object;

        SettingsFragment fragment = this.owner;

        int requestCode = SettingsFragment.BACKUP_REQUEST_CODE;

        fragment.showMessage("SUCCESS!\npaintRack backed up to cloud storage!");

        fragment.backupState = 1;
    }
}
