/*
 * Dialog button handler that marks the scanned paints through the activity's dbHelper, passing
 * false for mode 0 and true for any other mode. It then reloads the scan list so the change shows.
 */
package handlers;

import android.content.DialogInterface;

import com.braretix.paintrack.activities.ScanResultsActivity;

public final class ScanConfirmClickListener implements android.content.DialogInterface.OnClickListener
{

    public final int mode;
	public final ScanResultsActivity owner;

	public ScanConfirmClickListener(ScanResultsActivity s, int i) {
		mode = i;
		owner = s;
	}
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		switch(mode) {
		default:
			owner.dbHelper.markScannedPaints(owner.getApplicationContext(), true);
			owner.reloadScanList();
            break;

        case 0:
			owner.dbHelper.markScannedPaints(owner.getApplicationContext(), false);
			owner.reloadScanList();
            break;
		}
	}
}
