/*
 * Builds the warning-themed dialog for deleting an account. It inflates a layout holding a text
 * field and hands that field to DialogChoiceListener in mode 1 for the confirm button. The cancel
 * button goes to DialogClickHandler in mode 0.
 */
package app.ui;

import android.os.Bundle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.braretix.paintrack.R;


/**
 * The dialog that allows a user to delete their paintRack account.
 */

public class DeleteAccountDialog extends DialogFragment {

    public static final int defaultCode = 0;

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.WarningDialogTheme);

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.fragment_delete_account_dialog, null);

        // The confirm listener gets the EditText itself rather than its text, so it sees whatever
        // the user has typed at the moment of the click.
        EditText deleteEditText = view.findViewById(R.id.delete_account_editText);

        builder.setView(view)
                .setPositiveButton(R.string.confirmation_string, new DialogChoiceListener(this, deleteEditText, 1))
                .setNegativeButton(R.string.cancel_string, new DialogClickHandler(this, 0));
        builder.setTitle("Delete account?");
        builder.setIcon(R.drawable.ic_action_warning);


        return builder.create();
    }
}
