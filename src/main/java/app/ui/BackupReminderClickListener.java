/*
 * Acts on a button press in the backup reminder dialog, choosing its action from the code passed
 * to the constructor. Code 1 schedules another reminder through BackupManager, code 0 stores a
 * flag in the BACKUP_PREFERENCES shared preferences so the reminder is not shown again, and any
 * other code schedules a reminder and then opens SettingsFragment in the container.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

import backup.BackupManager;

public final class BackupReminderClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final BackupReminderDialogFragment owner;

    public BackupReminderClickListener(BackupReminderDialogFragment dialogFragment, int which) {
        this.which = which;
        this.owner = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The branch depends on the code given at construction, not on the button id Android
        // passes in, so one class can serve all three buttons.
        switch (this.which) {
            case 1:
                BackupManager.scheduleReminder(this.owner.getActivity().getApplicationContext());
                break;
            case 0:
                Context appContext = this.owner.getActivity().getApplicationContext();
                SimpleDateFormat dateFormat = BackupManager.dateFormat;
                SharedPreferences.Editor edit = appContext.getSharedPreferences("BACKUP_PREFERENCES", 0).edit();
                edit.putBoolean("NEVER_SHOW_BACKUP_KEY", true);
                edit.apply();
                break;
            // Covers code 2, which the open-settings button passes, and any other value. The
            // reminder is scheduled before the screen changes to settings.
            default:
                BackupManager.scheduleReminder(this.owner.getActivity().getApplicationContext());
                SettingsFragment settingsFragment = new SettingsFragment();
                androidx.fragment.app.FragmentManager fragmentManager = this.owner.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                fragTransaction.replace(com.braretix.paintrack.R.id.container, settingsFragment);
                fragTransaction.commit();
                break;
        }
    }
}
