/*
 * Saves an edited paint set when the dialog's confirm button is pressed. It reads the name and the
 * selected spinner position and rejects a blank name with a toast. Otherwise it updates the set's
 * row and refreshes the list in the target fragment, which must be a PaintSetsFragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * Listener attached to the button used to confirm edits of paint set metadata.
 */

public final class EditSetConfirmListener implements DialogInterface.OnClickListener {

    public final EditSetDialog dialog;
    public final Spinner spinner;
    public final EditText nameEditText;
    public final int setId;

    public EditSetConfirmListener(EditSetDialog fragment, Spinner manufacturerSpinner, EditText nameEditText, int setId) {
        this.dialog = fragment;
        this.spinner = manufacturerSpinner;
        this.nameEditText = nameEditText;
        this.setId = setId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.fragment.app.Fragment fragment = this.dialog;
        PaintSetsFragment paintSetsFragment = (PaintSetsFragment) fragment.getTargetFragment();

        // The spinner position is stored directly as icon_number. EditSetDialog preselects the
        // spinner from that stored value, so the item order and the icon numbering must stay the
        // same.
        int manufacturerPosition = spinner.getSelectedItemPosition();
        String newName = String.valueOf(nameEditText.getText());
        // A name made only of whitespace counts as blank, but a name that passes is stored
        // untrimmed, with any surrounding spaces.
        if (newName.trim().isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Blank set names not permitted. No edit made.", Toast.LENGTH_SHORT).show();
        } else {
            paintSetsFragment.getClass();
            // Prevent SQL injection here
            newName = DatabaseUtils.sqlEscapeString(newName);

            SQLiteDatabase database = paintSetsFragment.database.getWritableDatabase();
            database.execSQL("UPDATE paint_sets SET paintset_name = " + newName +
                    ", icon_number = " + manufacturerPosition + " WHERE _id = " + this.setId );
            // The toast reads the raw text again, so it shows the name without the quotes that
            // sqlEscapeString wrapped around newName.
            Toast.makeText(paintSetsFragment.getActivity(), "Set " + nameEditText.getText() + " edited!", Toast.LENGTH_SHORT).show();
            paintSetsFragment.updateList();
        }
    }
}
