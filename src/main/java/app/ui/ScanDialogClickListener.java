package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;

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
				// Assumes the owner fragment is still attached; when it is not, getActivity() is null and
				// this throws.
				FragmentManager fm = owner.getActivity().getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.container, new UnlockFragment());
				ft.commit();
				break;
		}
	}
}
