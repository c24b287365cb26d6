package app.ui;

import android.content.DialogInterface;

/**
 * Handles a dialog button for ColorToolsFragment: action 0 does nothing, and any other value opens
 * an UnlockFragment.
 */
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
			androidx.fragment.app.n0_2 fragmentManager = host.s().u.p();
			androidx.fragment.app.a_2 transaction = androidx.activity.result.c_2.f(fragmentManager, fragmentManager);
			transaction.h(new UnlockFragment());
			// The argument false is passed as the transaction's commit flag.
			transaction.d(false);
			break;
		}
		case 0:
			break;
		}
	}
}
