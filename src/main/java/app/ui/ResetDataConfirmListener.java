/*
 * Second step of a data reset: confirming the first dialog opens a final warning dialog whose
 * confirm button runs ResetDataListener with this listener's mode. The mode chosen for the first
 * dialog therefore decides which data is cleared. Cancelling the final dialog goes to
 * IndexedNoOpClickListener and never reaches ResetDataListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.braretix.paintrack.R;

/** Shows a final confirmation AlertDialog before resetting paintRack data, with a listener that
 * goes ahead and performs the reset.
 */

public final class ResetDataConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public final int mode;

    public ResetDataConfirmListener(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment fragment = this.fragment;
        fragment.getClass();

        // The final dialog takes the fragment's activity at click time as its context, so the
        // fragment needs to be attached when the first dialog is confirmed.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        builder.setTitle("Really Reset Data?")
                .setMessage("FINAL CHANCE! This action is permanent and cannot be undone. Are you sure you wish to proceed?")
                .setIcon(R.drawable.ic_action_warning)
                .setPositiveButton(R.string.confirmation_string, new ResetDataListener(fragment, mode))
                .setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(5));

        AlertDialog dialog2 = builder.create();
        dialog2.show();
    }
}
