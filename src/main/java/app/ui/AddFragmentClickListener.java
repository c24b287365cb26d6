/*
 * Handles a dialog button: action 0 does nothing, and any other action value replaces whatever is
 * in R.id.container with a new UnlockFragment.
 */
package app.ui;

import android.content.DialogInterface;

import com.braretix.paintrack.R;

public final class AddFragmentClickListener implements android.content.DialogInterface.OnClickListener
{
	public final int action;
	public final ColorToolsFragment host;
	
	public AddFragmentClickListener(ColorToolsFragment host, int action)
	{
		this.action = action;
		this.host = host;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		switch(action)
		{
		default:
		{
			// The host fragment must still be attached here, since its activity supplies the
			// fragment manager. The replacement is committed right after being queued.
			androidx.fragment.app.FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.container, new UnlockFragment());
			transaction.commit();
			break;
		}
		case 0:
			break;
		}
	}
}
