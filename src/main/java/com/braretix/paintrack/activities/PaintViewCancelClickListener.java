/*
 * Dialog button listener bound to one PaintViewFragment; any click, whichever button fired it,
 * calls returnResult with 99 on that fragment.
 */
package com.braretix.paintrack.activities;

import android.content.DialogInterface;

public final class PaintViewCancelClickListener implements DialogInterface.OnClickListener {

    public final PaintViewActivity.PaintViewFragment reference;

    public PaintViewCancelClickListener(PaintViewActivity.PaintViewFragment pFragment) {
        this.reference = pFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.reference.returnResult(99);
    }
}
