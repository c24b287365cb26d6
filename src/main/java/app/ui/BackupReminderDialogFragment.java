/*
 * Builds a dark alert dialog that reminds the user to make a cloud backup. The dialog cannot be
 * dismissed by back or outside touches, so the user must pick a button. Each of the three buttons
 * gets its own BackupReminderClickListener holding a distinct code, and that listener does the
 * work once a button is pressed.
 */
package app.ui;

import android.os.Bundle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


import com.braretix.paintrack.R;

public class BackupReminderDialogFragment extends DialogFragment {
    public static final int MODE_DEFAULT = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.fragment_backup_reminder_dialog, null);

        TextView messageView = (TextView) view.findViewById(R.id.backup_dialog_message);

        String lastBackup = getActivity().getSharedPreferences("BACKUP_PREFERENCES", 0)
                .getString("BACKUP_LAST_TIMESTAMP", null);

        // When no timestamp has been stored, the message from the inflated layout is left
        // unchanged.
        if (lastBackup != null) {
            // Html.fromHtml turns the b tags into bold styling, so the stored timestamp string is
            // shown in bold inside the sentence.
            messageView.setText(Html.fromHtml(
                    "Your last cloud backup was <b>" + lastBackup + "</b>."));
        }
        // The cancel button passes 0 (stop showing the reminder), the later button passes 1
        // (schedule it again), and the open-settings button passes 2 (schedule it and open
        // settings).
        builder.setView(view)
                .setNegativeButton(R.string.backup_reminder_cancel,
                        new BackupReminderClickListener(BackupReminderDialogFragment.this, 0))
                .setNeutralButton(R.string.backup_reminder_later,
                        new BackupReminderClickListener(BackupReminderDialogFragment.this, 1))
                .setPositiveButton(R.string.backup_reminder_open_settings,
                        new BackupReminderClickListener(BackupReminderDialogFragment.this, 2))
                .setCancelable(false);
        // The builder's flag is replaced by the DialogFragment's own, so it is set here as well.
        setCancelable(false);
        return builder.create();
    }

}
