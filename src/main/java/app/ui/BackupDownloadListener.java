package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import java.nio.charset.StandardCharsets;

/**
 * Success listener of the cloud backup download: the downloaded backup is imported into the
 * user tables.
 */
public final class BackupDownloadListener implements OnSuccessListener {
    public final SettingsFragment fragment;
    public final int mode;

    public BackupDownloadListener(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object bytes) {
        // The result is the downloaded byte array, decoded as UTF-8 text for the import.
        fragment.importBackup(new String((byte[]) bytes, StandardCharsets.UTF_8));
    }
}
