package app.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * DialogFragment under the short names the app's dialogs are written against: onCreateDialog hands
 * on to g0(), which builds the dialog; s() is the real helper getActivity().
 */
public abstract class LegacyDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return g0();
	}

	public abstract Dialog g0();

	public FragmentActivity s() {
		return getActivity();
	}
}
