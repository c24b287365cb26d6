/*
 * Dialog button listener that relaunches the app's own launcher activity from the given fragment.
 * It asks the package manager for the launch intent of the activity's package, adds a flag and
 * starts that intent. If the activity, its base context or the launch intent is null, the click
 * does nothing. The outcome does not depend on kind, because both switch branches run the same
 * steps.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AppRestartListener implements DialogInterface.OnClickListener  {
    /**
     * TaskRunnable passes 1 here, and any value other than 0 takes the default branch.
     */
    public final int kind;
    public final UnlockFragment fragment;
    public final Activity activity;

    public AppRestartListener(UnlockFragment fragment, Activity activity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Activity activity = this.activity;
        UnlockFragment fragment = this.fragment;

        switch (kind) {
            case 0: {
                int defState = UnlockFragment.DEFAULT_STATE;
                fragment.getClass();

                if (activity != null) {
                    Context context = activity.getBaseContext();

                    if (context != null) {
                        String packageName = context.getPackageName();

                        PackageManager packMan = context.getPackageManager();
                        // Returns the intent for the package's main launcher entry, or null when
                        // the package has none, which is why the result is checked below.
                        Intent launchIntent = packMan.getLaunchIntentForPackage(packageName);

                        Intent mainIntent = launchIntent;

                        if (mainIntent != null) {
                            mainIntent.addFlags(67108864);
                            Intent newIntent = mainIntent;
                            // The intent is started through the fragment, so the fragment must
                            // still be attached when the button is pressed.
                            fragment.startActivity(newIntent);
                        }
                    }
                }
                return;
            }
            default: {
                int defState = UnlockFragment.DEFAULT_STATE;
                fragment.getClass();

                if (activity != null) {
                    Context context = activity.getBaseContext();

                    if (context != null) {
                        String packageName = context.getPackageName();

                        PackageManager packMan = context.getPackageManager();
                        Intent launchIntent = packMan.getLaunchIntentForPackage(packageName);

                        Intent mainIntent = launchIntent;

                        if (mainIntent != null) {
                            mainIntent.addFlags(67108864);
                            Intent newIntent = mainIntent;

                            fragment.startActivity(newIntent);
                        }
                    }
                }
                return;
            }
        }
    }
}
