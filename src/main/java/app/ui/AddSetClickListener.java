/*
 * Handles the confirm button of the add-set dialog by creating a new paint set or, in editing
 * mode, a copy of an existing one. The name comes from the dialog's text field, and the selected
 * spinner position is stored with the set. Both go to the repository of the dialog's target
 * fragment, which must be a PaintSetsFragment. In editing mode the source set's notes and each of
 * its subsets are carried over to the new row. After either insert the sets fragment reloads its
 * list.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.braretix.paintrack.data.PaintRepository;

public final class AddSetClickListener implements DialogInterface.OnClickListener {
    public final AddSetDialogFragment dialog;
    public final Spinner spinner;
    public final EditText nameField;

    public AddSetClickListener(AddSetDialogFragment dialog, Spinner spinner, EditText editText) {
        this.dialog = dialog;
        this.spinner = spinner;
        this.nameField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AddSetDialogFragment fragment = this.dialog;

        PaintSetsFragment setsFragment = (PaintSetsFragment)fragment.getTargetFragment();
        Spinner spinner = this.spinner;

        int spinnerPosition = spinner.getSelectedItemPosition();
        Editable nameText = this.nameField.getText();

        String newSetName = String.valueOf(nameText);
        // Trimming first means a name made only of spaces, such as "   ", counts as blank, and no
        // set is created.
        boolean isBlank = newSetName.trim().isEmpty();

        if (isBlank) {
            Toast.makeText(fragment.getActivity(), "Blank set names not permitted. No set made." , Toast.LENGTH_SHORT).show();

            fragment.getDialog().cancel();

        } else if (!fragment.isEditing){

            setsFragment.getClass();

            // sqlEscapeString wraps the name in single quotes and doubles any quote inside it, so
            // the repository receives it already quoted.
            String sqlEscNew = DatabaseUtils.sqlEscapeString(newSetName);

            PaintRepository database = setsFragment.database;
            database.insertPaintSet(spinnerPosition, sqlEscNew, null);

            Toast.makeText(setsFragment.getActivity(), "Set " + newSetName + " added!", Toast.LENGTH_SHORT).show();

            setsFragment.updateList();

        } else {
            long currentId = fragment.editingSetId;

            setsFragment.getClass();

            String escapedNew = DatabaseUtils.sqlEscapeString(newSetName);


            PaintRepository database = setsFragment.database;
            String sqlInject;

            SQLiteDatabase db = database.getWritableDatabase();

            sqlInject = "SELECT * FROM paint_sets WHERE _id = " + currentId + " LIMIT 1";

            String[] selectionArgs = null;
            Cursor allSetNames = db.rawQuery(sqlInject, selectionArgs);

            // Precondition: editingSetId must name an existing row, because the notes column is
            // read straight after moveToFirst.
            allSetNames.moveToFirst();

            int notesColIndex = allSetNames.getColumnIndex("SetNotes");

            String notes = allSetNames.getString(notesColIndex);

            String setNotes;
            // Notes are optional: a null value is passed on as null rather than being quoted.
            if (notes != null) {
                setNotes = DatabaseUtils.sqlEscapeString(notes);
            } else {
                setNotes = notes;
            }

            database.insertPaintSet(spinnerPosition, escapedNew, setNotes);

            allSetNames.close();

            // The highest _id is taken as the id of the row just inserted, so this query must run
            // after insertPaintSet.
            Cursor newSetCursor = db.rawQuery("SELECT _id from paint_sets order by _id DESC limit 1", null);

            newSetCursor.moveToFirst();

            Long newSetId = newSetCursor.getLong(0);

            newSetCursor.close();

            StringBuilder kotlinStringBuilder = new StringBuilder();

            kotlinStringBuilder.append("SELECT * FROM paint_subsets WHERE paintset_id = ");
            kotlinStringBuilder.append(currentId);
            String sqlInject2 = kotlinStringBuilder.toString();

            Cursor subsetCursor = db.rawQuery(sqlInject2, selectionArgs);

            // When the source set has no subsets, moveToFirst leaves the cursor after its last
            // row, so the copy loop below runs zero times.
            subsetCursor.moveToFirst();

            int subsetIdColIndex = subsetCursor.getColumnIndex("_id");
            int subsetNameColIndex = subsetCursor.getColumnIndex("paintsubset_name");


            // copy every subset of the original set into the newly created one
            while (!subsetCursor.isAfterLast()) {
                int subsetId = subsetCursor.getInt(subsetIdColIndex);
                String subsetName = subsetCursor.getString(subsetNameColIndex);
                String sqlNewName = DatabaseUtils.sqlEscapeString(subsetName);

                // Each subset is copied under its own escaped name but attached to newSetId
                // instead of the source set.
                database.copyPaintSubset(sqlNewName, subsetId, newSetId);

                subsetCursor.moveToNext();
            }

            subsetCursor.close();

            toast:
            {
                Toast.makeText(setsFragment.getActivity(), "Set " + newSetName + " added!", Toast.LENGTH_SHORT).show();
                setsFragment.updateList();
                break toast;
            }
            return;
        }
    }
}
