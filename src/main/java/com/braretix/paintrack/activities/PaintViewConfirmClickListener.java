/*
 * Dialog button listener bound to one PaintViewFragment; every click, whatever the button, calls
 * returnResult(99) on that fragment, the same call the cancel listener makes.
 */
package com.braretix.paintrack.activities;

import android.content.DialogInterface;

public final class PaintViewConfirmClickListener implements DialogInterface.OnClickListener {

    public final PaintViewActivity.PaintViewFragment reference;

    public PaintViewConfirmClickListener(PaintViewActivity.PaintViewFragment pFragment) {
        this.reference = pFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.reference.returnResult(99);
    }
}
