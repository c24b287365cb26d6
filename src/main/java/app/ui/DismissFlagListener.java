package app.ui;

import android.content.DialogInterface;

/**
 * Listener for dismissing a backup dialog. In any mode other than 0 it resets the state flag
 * of the backup settings fragment.
 */

public final class DismissFlagListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;

    public DismissFlagListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Mode 0 does nothing. Any other mode sets state 1, the value the failure paths also set.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                break;
            default:
                fragment.state = 1;
                break;
        }
    }
}
