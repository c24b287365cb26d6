/*
 * Routes a dialog button press to one of five actions chosen by the kind given at construction,
 * casting target to the type that action needs. The which argument is never read, so an instance
 * acts the same for whichever button it is attached to.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;


public final class DialogClickHandler
		implements
		DialogInterface.OnClickListener {
	
	/**
	 * Selects the branch: 0 cancels a delete-account dialog, 1 and any other unlisted value open
	 * the unlock screen, 2 checks a button, 3 turns crash reporting off.
	 */
	public final int kind;
	/**
	 * Must match the type kind expects, or the cast in onClick throws ClassCastException.
	 */
	public final Object target;
	
	public DialogClickHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		switch (kind) {
			
			case 0: {
				final DialogFragment accountDialog = (DeleteAccountDialog) target;
                
                accountDialog.getDialog().cancel();
				return;
			}
			
			case 1: {
				final Fragment setsFragment = (PaintSetsFragment) target;
                
                // The host activity is null once the fragment is detached, and then nothing is
                // replaced.
                if (setsFragment.getActivity() != null) {
					FragmentManager fm = setsFragment.getActivity().getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction();
					ft.replace(R.id.container, new UnlockFragment());
					ft.commit();
				}
				return;
			}
			
			case 2: {
				final CompoundButton button = (CompoundButton) target;
                
                button.setChecked(true);
				return;
			}
			
			case 3: {
				final SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                
                // This only stages the value on the editor; it is written when the editor's holder
                // applies or commits it.
                editor.putBoolean("CrashReporting", false);
				return;
			}
			
			// Any kind other than 0 to 3, negatives included, lands here and expects a
			// SettingsFragment.
			default: {
				final Fragment settingsFragment = (SettingsFragment) target;
                
                FragmentManager fm = settingsFragment.getActivity().getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.container, new UnlockFragment());
				ft.commit();
				return;
			}
		}
	}
}
