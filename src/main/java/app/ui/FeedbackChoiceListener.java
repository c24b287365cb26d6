/*
 * Acts on the feedback prompt's buttons, each given its own mode by FeedbackPromptDialog. Mode 0,
 * the negative button, sets NEVER_SHOW_FEEDBACK_KEY. Mode 1, the neutral button, resets
 * LAUNCH_COUNT_KEY to 0. Any other mode, wired as 2 on the positive button, sets the never-show
 * flag and opens the app's store page. All writes go to the FEEDBACK_CHECK preferences through the
 * application context.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * This listener gets attached to the buttons in the dialog asking the user for feedback. It
 * responds to which button the user interacted with.
 */

public final class FeedbackChoiceListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final FeedbackPromptDialog fragment;

    public FeedbackChoiceListener(FeedbackPromptDialog fragment, int type) {
        this.mode = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull DialogInterface dialog, int which) {
        int i = this.mode;
        FeedbackPromptDialog fragment = this.fragment;
        switch (i) {
            case 0:
                Context context = fragment.getActivity().getApplicationContext();
                SharedPreferences.Editor editor = context.getSharedPreferences("FEEDBACK_CHECK", 0).edit();
                editor.putBoolean("NEVER_SHOW_FEEDBACK_KEY", true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click handler does not wait on storage.
                editor.apply();
                break;

            case 1:
                Context context1 = fragment.getActivity().getApplicationContext();
                SharedPreferences.Editor editor2 = context1.getSharedPreferences("FEEDBACK_CHECK", 0).edit();
                // Unlike the other two buttons, this one leaves the never-show flag untouched and
                // only zeroes the launch count.
                editor2.putInt("LAUNCH_COUNT_KEY", 0);
                editor2.apply();
                break;

            default:
                Context con = fragment.getActivity().getApplicationContext();
                SharedPreferences.Editor editor3 = con.getSharedPreferences("FEEDBACK_CHECK", 0).edit();
                // The flag is saved before startActivity, so it is recorded even if opening the
                // store page fails.
                editor3.putBoolean("NEVER_SHOW_FEEDBACK_KEY", true);
                editor3.apply();
                String marketUri = "https://play.google.com/store/apps/details?id=com.braretix.paintrack";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUri));
                fragment.getActivity().startActivity(intent);
                break;
        }
    }

}
