/*
 * Shows a dialog asking for a new subset name. It inflates the name layout and gives its text
 * field to a DialogChoiceListener (mode 0) on the confirm button and a DialogClickListener (mode
 * 2) on cancel, each holding this fragment so it can act on the result.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import android.widget.EditText;

public class AddSubsetDialogFragment extends androidx.fragment.app.DialogFragment {
    public boolean subsetSelected;
    public int selectedIndex;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the builder's setView attaches the view to the dialog.
        View myFragmentView = inflater.inflate(com.braretix.paintrack.R.layout.fragment_add_subset_dialog, null);
        EditText nameBox = (EditText) myFragmentView.findViewById(com.braretix.paintrack.R.id.set_name_editText);
        builder.setView(myFragmentView)
                .setPositiveButton(com.braretix.paintrack.R.string.confirmation_string, new DialogChoiceListener(this, nameBox,0))
                .setNegativeButton(com.braretix.paintrack.R.string.cancel_string, new DialogClickListener(this, 2));
        builder.setTitle("New subset name");
        return builder.create();
    }
}
