/*
 * Builds the feedback prompt, giving each of its three buttons a FeedbackChoiceListener with its
 * own mode: 2 for giving feedback, 1 for later and 0 for never. The listener, not this dialog,
 * decides what is saved for each choice.
 */
package app.ui;

import android.os.Bundle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;


import com.braretix.paintrack.R;

/**
 * This is the dialog asking users for feedback. They can give it now, be asked later, or
 * never be asked again.
 */

public class FeedbackPromptDialog extends DialogFragment {

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated with no parent because the AlertDialog provides its own container
        // through setView.
        View view = inflater.inflate(R.layout.fragment_feedback_dialog, null);

        builder.setView(view)
                .setPositiveButton(R.string.feedback_confirm, new FeedbackChoiceListener(this, 2))
                .setNeutralButton(R.string.feedback_later, new FeedbackChoiceListener(this, 1))
                .setNegativeButton(R.string.feedback_cancel, new FeedbackChoiceListener(this, 0))
                .setCancelable(false);
        return builder.create();
    }
}
