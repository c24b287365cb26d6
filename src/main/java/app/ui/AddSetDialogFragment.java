/*
 * Builds the dark add-set dialog, which holds a name field and a spinner filled by
 * IconSpinnerAdapter. The confirm button hands both views to AddSetClickListener, and the cancel
 * button uses DialogClickListener kind 1, which cancels this dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.FragmentActivity;

import com.braretix.paintrack.R;

import app.manufacturer.IconSpinnerAdapter;

public class AddSetDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Read by AddSetClickListener on confirm. When true, the entered name is used to copy the set
     * named by editingSetId instead of creating an empty set.
     */
    public boolean isEditing;

    public int editingSetId;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        int inflaterId = R.layout.fragment_add_set_dialog;
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        // A null parent is passed because the view goes into the dialog through setView, not into
        // an existing view hierarchy.
        View inflated = inflater.inflate(inflaterId, null);
        EditText editText = (EditText) inflated.findViewById(R.id.set_name_editText);
        Spinner spinner = (Spinner) inflated.findViewById(R.id.manufacturers_spinner);

        spinner.setAdapter(new IconSpinnerAdapter(this.getActivity()));

        builder.setView(inflated)
                .setPositiveButton(R.string.confirmation_string, new AddSetClickListener(this, spinner, editText))
                .setNegativeButton(R.string.cancel_string, new DialogClickListener(this, 1))
                .setTitle("Add set");

        Dialog dialog = builder.create();

        return dialog;
    }
}
