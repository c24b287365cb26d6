package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.activity.result.c_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.t_2;

/**
 * One dialog button listener for several screens, picked by kind; target must have the type that
 * matches its case.
 */
public final class DialogClickHandler
		implements
		DialogInterface.OnClickListener {
	
	public final int kind;
	public final Object target;
	
	public DialogClickHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (kind) {
			
			case 0: {
				final n_2 activity = (DeleteAccountDialog) target;
                final int DEFAULT_CODE = DeleteAccountDialog.defaultCode;
                
                // Cancels the stored dialog and nothing else.
                activity.l0.cancel();
				return;
			}
			
			case 1: {
				final t_2 activity = (PaintSetsFragment) target;
                final int NO_ACTION_FLAG = PaintSetsFragment.NO_ACTION_FLAG;
                
                if (activity.s() != null) {
					n0_2 fm = activity.s().u.p();
					// Adds UnlockFragment in a new transaction; it is skipped if the fragment is
					// no longer attached to an activity.
					a_2 ft = c_2.f(fm, fm);
					ft.h(new UnlockFragment());
					ft.d(false);
				}
				return;
			}
			
			case 2: {
				final CompoundButton activity = (CompoundButton) target;
                final int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                
                // Puts the switch back to checked.
                activity.setChecked(true);
				return;
			}
			
			case 3: {
				final SharedPreferences.Editor activity = (SharedPreferences.Editor) target;
                final int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                
                // The change is only put on the editor here; it is kept only if the caller later
                // applies or commits it.
                activity.putBoolean("CrashReporting", false);
				return;
			}
			
			default: {
				final t_2 activity = (SettingsFragment) target;
                final int REQUEST_CODE = SettingsFragment.REQUEST_CODE;
                
                // Unlike case 1 there is no check for an attached activity, so this throws if the
                // fragment has been detached.
                n0_2 fm = activity.s().u.p();
				a_2 ft = c_2.f(fm, fm);
				ft.h(new UnlockFragment());
				ft.d(false);
				return;
			}
		}
	}
}
