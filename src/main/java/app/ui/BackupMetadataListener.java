/*
 * Handles the metadata returned for a cloud backup in one of two modes fixed at construction. In
 * mode 0, target is the settings fragment and extra is the backup's storage reference, and a
 * confirmation dialog shows the backup's last-modified time before an import. In any other mode,
 * target is a Context and extra is the library fragment; the backup date is saved to shared
 * preferences, and a reminder dialog appears once the backup is more than 30 days old. Because
 * target and extra are untyped, the constructor's arguments must match the mode or the casts fail.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import com.braretix.paintrack.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.backup.BackupCallback;

public final class BackupMetadataListener implements OnSuccessListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public BackupMetadataListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        switch (mode) {
            case 0:
                SettingsFragment backupSettingsFragment = (SettingsFragment) target;
                StorageReference storageRef = (StorageReference) extra;
                StorageMetadata storageMetadata = (StorageMetadata) obj;

                backupSettingsFragment.getClass();

                // Last modified time of the backup
                long timestamp = storageMetadata.getUpdatedTimeMillis();

                // Format the timestamp for readability
                String mStatusMessage = DateFormat.getDateTimeInstance().format(timestamp);

                // The dialog is built only while the fragment is attached to an activity; if it is
                // detached, nothing is shown and the fragment's state is left unchanged.
                FragmentActivity activity = backupSettingsFragment.getActivity();
                if (activity != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
                    // Confirming passes the storage reference to DialogChoiceListener in mode 3,
                    // and cancelling uses DismissFlagListener in mode 1, which sets the fragment's
                    // state back to 1.
                    builder.setTitle("Really import data?")
                            .setMessage(Html.fromHtml("Retrieved backed up paintRack data is marked as last modified: <b>" + mStatusMessage + "</b>. <p>This action will overwrite local storage with what is in cloud storage. It is permanent and cannot be undone.</p>Are you sure you wish to proceed?"))
                            .setIcon(R.drawable.ic_action_warning)
                            .setPositiveButton(R.string.confirmation_string, new DialogChoiceListener(backupSettingsFragment, storageRef, 3))
                            .setNegativeButton(R.string.cancel_string, new DismissFlagListener(backupSettingsFragment, 1));

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;

            default:
                Context context = (Context) target;
                BackupCallback fragment = (BackupCallback) extra;
                StorageMetadata metadata = (StorageMetadata) obj;
                Date backupDate = new Date(metadata.getUpdatedTimeMillis());
                // The date is saved as formatted display text rather than milliseconds, so
                // anything reading BACKUP_LAST_TIMESTAMP gets a month-day-year string, not a
                // number it can compare.
                SimpleDateFormat format = new SimpleDateFormat("MMMM d, yyyy");
                SharedPreferences.Editor editor = context.getSharedPreferences("BACKUP_PREFERENCES", 0).edit();
                editor.putString("BACKUP_LAST_TIMESTAMP", format.format(backupDate));
                editor.apply();

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(backupDate);
                // The due date is the backup's update time plus 30 calendar days, and Calendar
                // carries the days over month ends.
                calendar.add(Calendar.DATE, 30);
                Date futureDate = calendar.getTime();
                Date nowDate = new Date();
                // For example, a backup dated the 1st gives a due date of the 31st, and the
                // reminder shows only once now is past that, and only while the library fragment
                // is still attached.
                if (nowDate.compareTo(futureDate) > 0 && ((LibraryFragment) fragment).getActivity() != null) {
                    // We use a dialog to prompt for a backup. fragment is the library fragment.
                    LibraryFragment libFragment = (LibraryFragment) fragment;
                    libFragment.getClass();
                    // The new reminder is stored in activeDialog, replacing any reference the
                    // library fragment held there before.
                    libFragment.activeDialog = new BackupReminderDialogFragment();
                    libFragment.activeDialog.setTargetFragment(libFragment, 4);

                    libFragment.activeDialog.show(libFragment.getActivity().getSupportFragmentManager(), "backup reminder dialog");
                }
                break;
        }
    }
}
