/*
 * Dialog fragment whose two buttons each call saveChoice, which records the answer in the
 * SOCIAL_MEDIA_CHECK preferences file.
 */
package social;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to follow paintRack on social media. "Later" starts the launch count again,
 * "Never" turns the prompt off.
 */
public class SocialMediaDialog extends DialogFragment {

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the device's dark default theme whatever the app theme is.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setTitle("Follow paintRack")
                .setMessage("Enjoying paintRack? Follow us on social media for news of new paints and features.")
                .setPositiveButton("Later", (dialog, which) -> saveChoice(false))
                .setNegativeButton("Never", (dialog, which) -> saveChoice(true))
                .setCancelable(false);
        return builder.create();
    }

    /**
     * When never is true, only the never-show flag is stored. When it is false, the launch counter
     * is reset to 0 and the flag is left untouched, so an earlier Never still holds.
     */
    public final void saveChoice(boolean never) {
        // The preferences are opened through the application context. apply at the end writes them
        // in the background, without waiting for the disk.
        Context context = getActivity().getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences("SOCIAL_MEDIA_CHECK", Context.MODE_PRIVATE).edit();
        if (never) {
            editor.putBoolean("NEVER_SHOW_SOCIAL_MEDIA_KEY", true);
        } else {
            editor.putInt("LAUNCH_SOCIAL_MEDIA_COUNT_KEY", 0);
        }
        editor.apply();
    }
}
