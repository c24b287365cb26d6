/*
 * Gives a dialog button a handler whose click has no effect beyond the dialog's own dismissal.
 */
package com.braretix.paintrack.activities;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
