package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.PaintSubsetActivity;

/**
 * The fragment that creates the dialog that you use to edit paint subsets in paintRack.
 */

public class EditSubsetDialog extends DialogFragment {

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        PaintSubsetActivity paintSubsetActivity = (PaintSubsetActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(paintSubsetActivity, 4);

        // Reads SubsetName and SubsetID from the arguments. A missing id reads as 0, which matches
        // no row.
        final Bundle args = this.getArguments();
        final String subsetName = args.getString("SubsetName");
        final int subsetId = args.getInt("SubsetID");

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Pass null as the parent view because it's going in the dialog layout
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_add_subset_dialog, null);
        // The add-subset layout is reused. Its name field has the id set_name_editText.
        EditText editText = view.findViewById(R.id.set_name_editText);
        editText.setText(subsetName);

        // Inflate and set the layout for the dialog

        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.confirmation_string, new EditSubsetConfirmListener(this, editText, subsetId))
                .setNegativeButton(R.string.cancel_string, new DialogClickListener(this, 5));
        builder.setTitle("Edit subset name");
        return builder.create();
    }
}
