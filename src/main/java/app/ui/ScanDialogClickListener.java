package app.ui;

import android.content.DialogInterface;

import androidx.activity.result.c_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;

public final class ScanDialogClickListener
		implements
		DialogInterface.OnClickListener {
	
	public final int            kind;
	public final RapidScanFragment owner;
	
	public ScanDialogClickListener(RapidScanFragment fragment, int kind) {
		this.kind = kind;
		owner = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (kind) {
			case 0:
				// Kind 0 does nothing, and the dialog just closes; any other kind opens
				// UnlockFragment.
				break;
			
			default:
				// Assumes the owner fragment is still attached; when it is not, s() is null and
				// this throws.
				n0_2 fm = owner.s().u.p();
				a_2 ft = c_2.f(fm, fm);
				ft.h(new UnlockFragment());
				ft.d(false);
				break;
		}
	}
}
