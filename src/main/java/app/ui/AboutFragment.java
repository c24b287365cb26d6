/*
 * Builds the About screen and reacts to its buttons. onCreateView inflates the layout, sends
 * clicks from the licenses, privacy-policy and affiliates buttons to this fragment's onClick,
 * makes the two social text views' links tappable and fills in the version label. onClick picks an
 * action from the clicked view's tag. The action is a dark dialog with a disclosure message, a
 * move to LicensingActivity, or a view intent for the privacy policy address. onResume recolors
 * the host's action bar and sets the screen title each time the fragment comes back to the
 * foreground.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.LicensingActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import androidx.core.content.ContextCompat;

public class AboutFragment extends Fragment implements View.OnClickListener {
    /**
     * Opened with a generic view intent, so whichever installed app handles the address shows the
     * policy.
     */
    public static final Uri PRIVACY_POLICY_URI =
            Uri.parse("http://www.studio.example/privacy-policy/");

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int res = R.layout.fragment_about;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The text views below get LinkMovementMethod because links in their
        // text only respond to taps with it.
        View view = inflater.inflate(res, container, false);
        ((Button) view.findViewById(R.id.show_licenses_button)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.show_privacy_policy_button)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.show_affiliates_button)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.about_twitter_text)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) view.findViewById(R.id.about_facebook_text)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) view.findViewById(R.id.versionTextView)).setText("version: 1.58.0.67");
        return view;

    }

    @Override
    public final void onResume() {
        super.onResume();

        Activity activity = this.getActivity();
        if (activity != null) {

            // Only an AppCompatActivity exposes the support action bar, so any other host gets
            // just the title change.
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity host = (AppCompatActivity) activity;
                ActionBar toolbar = host.getSupportActionBar();

                if (toolbar != null) {
                    int colorId = R.color.toolColor_else;
                    Drawable bgDrawable = new ColorDrawable(ContextCompat.getColor(activity, colorId));
                    toolbar.setBackgroundDrawable(bgDrawable);
                }

            }
            activity.setTitle(R.string.drawer_about);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each button must carry a String tag. A null tag makes the string switch throw a
        // NullPointerException, and a tag matching none of the three cases does nothing.
        String tagValue = (String) view.getTag();

        switch (tagValue) {
            case "affiliates":
                // create the AlertDialog as follows
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                // The positive button uses DialogClickListener kind 0, which returns at once, so
                // pressing it only lets the dialog close.
                builder.setTitle("Affiliates info")
                        .setMessage("We are a participant in the Amazon Services LLC " +
                                "Associates Program, an affiliate advertising program designed to " +
                                "provide a means for us to earn fees by linking to Amazon.com and affiliated sites.")
                        .setIcon(R.drawable.ic_about)
                        .setPositiveButton(R.string.confirmation_string, new DialogClickListener(this, 0));
                Dialog dialog = builder.create();
                dialog.show();
                break;
            case "licenses":
                Intent licensesIntent = new Intent(this.getActivity(), LicensingActivity.class);
                this.startActivity(licensesIntent);
                break;
            case "privacy":
                Intent privacyIntent = new Intent("android.intent.action.VIEW", PRIVACY_POLICY_URI);
                this.startActivity(privacyIntent);
                break;
        }
    }
}
