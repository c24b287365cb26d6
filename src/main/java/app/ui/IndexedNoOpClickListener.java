package app.ui;

import android.content.DialogInterface;

/**
 * Listener for buttons that only close their dialog; every case just returns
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
				return;
			}
			
			case 1: {
				return;
			}
			
			case 2: {
				return;
			}
			
			case 3: {
				return;
			}
			
			case 4: {
				return;
			}
			
			case 5: {
				return;
			}
			
			default: {
				return;
			}
		}
	}
}
