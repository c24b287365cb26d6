package app.ui;

import android.content.DialogInterface;

/**
 * Button listener for a dialog. Mode 0 does nothing; every other mode opens HelpFragment in a
 * fragment transaction.
 */
public final class FragmentSwapClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ManufacturerSettingsFragment owner;
    public FragmentSwapClickListener(ManufacturerSettingsFragment owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0:
                break;
            default:
                androidx.fragment.app.n0_2 tx = owner.s().u.p();
                androidx.fragment.app.a_2 sx = androidx.activity.result.c_2.f(tx, tx);
                sx.h(new HelpFragment());
                sx.d(false);
                break;
        }

    }
}
