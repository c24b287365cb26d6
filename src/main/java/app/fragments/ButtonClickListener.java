package app.fragments;

import android.content.DialogInterface;

import androidx.activity.result.c_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n0_2;

import app.ui.UnlockFragment;

/**
 * Dialog button handler: which 0 only closes the dialog, any other value opens UnlockFragment.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
	public final LibraryFragment owner;
	public final int which;

	public ButtonClickListener(LibraryFragment owner, int which) {
		this.which = which;
		this.owner = owner;
	}

	/**
	 * The which captured at construction decides the action; the clicked button id is ignored.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		switch (which) {
			case 0:
				break;
			default:
				n0_2 fragmentManager = owner.s().u.p();
				a_2 fragmentTransaction = c_2.f(fragmentManager, fragmentManager);
				fragmentTransaction.h(new UnlockFragment());
				fragmentTransaction.d(false);
				break;
		}
	}
}
