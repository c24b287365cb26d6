package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.braretix.paintrack.R;

import app.manufacturer.IconSpinnerAdapter;

/**
 * The fragment that creates the dialog that you use to edit sets in the paintRack library.
 */

public class EditSetDialog extends DialogFragment {

    /**
     * Creates the AlertDialog for the EditSetDialog Fragment
     */
    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads SetID, SetImage and SetName from the arguments. A missing int key reads as 0.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        Bundle args = this.getArguments();
        final int setId = args.getInt("SetID");
        // Used as the spinner position, so it must lie within the range of IconSpinnerAdapter
        // entries.
        final int setImage = args.getInt("SetImage");
        final String setName = args.getString("SetName");

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The add-set layout is reused, so the ids of its name field and spinner must match the
        // ones looked up below.
        View view = inflater.inflate(R.layout.fragment_add_set_dialog, null);
        final EditText editText = view.findViewById(R.id.set_name_editText);
        // Pre-fills the current name, so confirming without typing writes the same name back.
        editText.setText(setName);
        final Spinner spinner = view.findViewById(R.id.manufacturers_spinner);

        IconSpinnerAdapter adapter = new IconSpinnerAdapter(getActivity());

        spinner.setAdapter(adapter);
        spinner.setSelection(setImage);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because it's going in the dialog layout
        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.confirmation_string, new EditSetConfirmListener(this, spinner, editText, setId))
                .setNegativeButton(R.string.cancel_string, new DialogClickListener(this, 4));
        builder.setTitle("Edit set");

        return builder.create();
    }
}
