package app.ui;

import android.content.DialogInterface;

/**
 * Listener for buttons that only close their dialog; every case reads a constant and returns
 * without acting.
 */
public final class IndexedNoOpClickListener
		implements
		DialogInterface.OnClickListener {
	
	public final int kind;
	
	public IndexedNoOpClickListener(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (kind) {
			
			case 0: {
				final int DEFAULT_CODE = DeleteAccountDialog.defaultCode;
				return;
			}
			
			case 1: {
				final int NO_ACTION_FLAG = PaintSetsFragment.NO_ACTION_FLAG;
				return;
			}
			
			case 2: {
				final int NO_ACTION_FLAG = PaintSetsFragment.NO_ACTION_FLAG;
				return;
			}
			
			case 3: {
				final int DEFAULT_FLAG = PaintSubsetFragment.DEFAULT_FLAG;
				return;
			}
			
			case 4: {
				final int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
				return;
			}
			
			case 5: {
				final int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
				return;
			}
			
			default: {
				final int DEFAULT_STATE = UnlockFragment.DEFAULT_STATE;
				return;
			}
		}
	}
}
