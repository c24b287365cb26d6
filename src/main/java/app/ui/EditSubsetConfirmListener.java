/*
 * Saves an edited subset name when confirm is pressed. Names that are blank or only whitespace are
 * rejected with a toast. Otherwise the escaped name is written to the subset's row through the
 * shared PaintRepository database, and the activity's subset fragment is refreshed. The hosting
 * activity must be a PaintSubsetActivity.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Toast;

import com.braretix.paintrack.activities.PaintSubsetActivity;
import com.braretix.paintrack.data.PaintRepository;

/**
 * Listener attached to the button used to confirm edits of paint subset names.
 */

public final class EditSubsetConfirmListener implements DialogInterface.OnClickListener {

    public final EditSubsetDialog fragment;
    public final EditText nameEditText;
    public final int subsetId;

    public EditSubsetConfirmListener(EditSubsetDialog fragment, EditText nameEditText, int subsetId) {
        this.fragment = fragment;
        this.nameEditText = nameEditText;
        this.subsetId = subsetId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        PaintSubsetActivity paintSubsetActivity = (PaintSubsetActivity) fragment.getActivity();
        String newName = String.valueOf(nameEditText.getText());
        if (newName.trim().isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Blank subset names not permitted. No edit made.", Toast.LENGTH_SHORT).show();
        } else {
            paintSubsetActivity.getClass();
            // newName stays unescaped for the toast, while the quoted safeName is the only form
            // that goes into the statement.
            String safeName = DatabaseUtils.sqlEscapeString(newName);
            SQLiteDatabase database = PaintRepository.getInstance(paintSubsetActivity).getWritableDatabase();
            database.execSQL("UPDATE paint_subsets SET paintsubset_name = " + safeName + " WHERE _id = " + this.subsetId);
            Toast.makeText(paintSubsetActivity, "Subset " + newName + " edited!", Toast.LENGTH_SHORT).show();
            // The refresh comes after execSQL, so it runs only once the row has been written.
            paintSubsetActivity.subsetFragment.refresh();
        }
    }
}
