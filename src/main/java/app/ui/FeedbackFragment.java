/*
 * Hosts a feedback form of three spinners and a free-text field, and sends it by e-mail.
 * onCreateView keeps references to the views and makes the fragment itself the send button's click
 * handler. onResume recolors the action bar and sets the title each time the fragment comes back
 * into view. onClick gathers the current answers into a labelled plain-text body and opens a
 * chooser of mail apps.
 */
package app.ui;

import android.os.Bundle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;


import com.braretix.paintrack.R;

/**
 * The Feedback Fragment, where users compose feedback and send it by e-mail.
 */

public class FeedbackFragment extends Fragment implements View.OnClickListener {

    /**
     * These view fields are set in onCreateView and read in onClick, so they hold views from the
     * most recent inflation.
     */
    public Spinner nextManufacturerSpinner;
    public Spinner heardAboutSpinner;
    public Spinner favoriteFeatureSpinner;
    public EditText commentsEditText;

    @SuppressLint("InflateParams")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        commentsEditText = view.findViewById(R.id.editText);
        favoriteFeatureSpinner = view.findViewById(R.id.favorite_feature_spinner);
        nextManufacturerSpinner = view.findViewById(R.id.next_manufacturer_spinner);
        heardAboutSpinner = view.findViewById(R.id.heard_about_us);
        Button emailButton = view.findViewById(R.id.send_feedback_button);
        emailButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // Only an AppCompatActivity exposes the support action bar, so a plain Activity gets
            // the new title but not the new color.
            if (activity instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null) {

                    // Sets the appbar background color
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(activity, R.color.toolColor_else));
                    actionBar.setBackgroundDrawable(colorDrawable);
                }
            }
            activity.setTitle(R.string.drawer_feedback);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each spinner must have a selected item here, because the selection is turned into text
        // with toString().
        String nextManuf = this.nextManufacturerSpinner.getSelectedItem().toString();
        String heardAbout = this.heardAboutSpinner.getSelectedItem().toString();
        String favoriteFeature = this.favoriteFeatureSpinner.getSelectedItem().toString();
        String comments = this.commentsEditText.getText().toString();
        // Each answer sits under its own label line and is followed by a blank line, for example
        // "Favorite Feature: \n<choice>\n\n", and a fixed footer line ends the body.
        StringBuilder sb = new StringBuilder();
        sb.append("Favorite Feature: \n").append(favoriteFeature).append("\n\n");
        sb.append("Next manufacturer: \n").append(nextManuf).append("\n\n");
        sb.append("Where you heard about us: \n").append(heardAbout).append("\n\n");
        sb.append("Additional comments: \n").append(comments).append("\n\n");
        sb.append("Sent from paintRack Android v1.58.0.67");
        String outputString = sb.toString();
        // SENDTO with a bare mailto: URI limits the handlers to e-mail apps, while the recipient,
        // subject and body travel as extras.
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        emailIntent.putExtra("android.intent.extra.SUBJECT", "paintRack Feedback");
        emailIntent.putExtra("android.intent.extra.TEXT", outputString);
        // createChooser shows the app picker every time rather than going straight to a default
        // mail app.
        startActivity(Intent.createChooser(emailIntent, "Send feedback email..."));
    }

}
