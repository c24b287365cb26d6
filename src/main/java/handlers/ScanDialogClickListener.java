/*
 * Dialog button handler that hands its payload array to ScanResultsActivity.setScanListState, with
 * false for mode 0 and true for any other mode. The button index the dialog passes in is not
 * consulted.
 */
package handlers;

import android.content.DialogInterface;

import com.braretix.paintrack.activities.ScanResultsActivity;

public final class ScanDialogClickListener implements android.content.DialogInterface.OnClickListener
{

	public ScanDialogClickListener(ScanResultsActivity scanresultsctivity, Object aobj[], int i)
	{
		mode = i;
		owner = scanresultsctivity;
		payload = aobj;
	}

    public final int mode;
	public final ScanResultsActivity owner;
	public final Object payload[];

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		switch(mode) {
		default:
	    	ScanResultsActivity.setScanListState(owner, payload, true);
	    	break;

		case 0:
	    	ScanResultsActivity.setScanListState(owner, payload, false);
	    	break;
		}

	}
}
