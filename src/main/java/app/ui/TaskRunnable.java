package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.braretix.paintrack.R;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;

        switch (kind) {
            default:
                UnlockFragment fragment = (UnlockFragment) owner;

                Activity activity = (Activity) first;
                String title = (String) second;
                String message = (String) third;

                int defState = UnlockFragment.DEFAULT_STATE;

                fragment.getClass();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
                builder.setTitle(title)
                        .setCancelable(false)
                        .setMessage(message)
                        .setIcon(R.drawable.ic_unlocked)
                        .setPositiveButton(R.string.confirmation_string, new AppRestartListener(fragment, activity, 1));
                Dialog dialog = builder.create();
                dialog.show();
        }
    }
}
