/*
 * Handles the two buttons of the export-unlock dialog: code 0 (the "no thanks" button) only closes
 * it, and any other code replaces the activity's container with an UnlockFragment.
 */
package app.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;

import app.ui.UnlockFragment;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
	public final LibraryFragment owner;
	public final int which;

	public ButtonClickListener(LibraryFragment owner, int which) {
		this.which = which;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// Code 0 falls through to close the dialog; owner must still be attached here, since its
		// activity supplies the fragment manager.
		switch (which) {
			case 0:
				break;
			default:
				FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.container, new UnlockFragment());
				fragmentTransaction.commit();
				break;
		}
	}
}
