/*
 * Dialog button listener that, for any mode other than 0, replaces the content of the welcome
 * dialog's host container with a HelpFragment; mode 0 leaves the click to the dialog's own
 * dismissal.
 */
package app.ui;

import android.content.DialogInterface;

public final class FragmentSwapClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WelcomeDialogFragment owner;
    public FragmentSwapClickListener(WelcomeDialogFragment owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0:
                break;
            default:
                // The owner must still be attached when the button is pressed, since getActivity()
                // returns null otherwise.
                androidx.fragment.app.FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(com.braretix.paintrack.R.id.container, new HelpFragment());
                transaction.commit();
                break;
        }

    }
}
