package app.manufacturer;

import android.view.View;
import android.widget.EditText;

import k1.g1_2;

/**
 * Holder for the notes footer; notesEdit is set by the adapter straight after construction.
 */
public final class NotesFooterHolder extends g1_2 {

    public EditText notesEdit;

    public NotesFooterHolder(View itemView) {
        super(itemView);
    }
}
