/*
 * Footer holder for the sets notes; PaintSetsAdapter assigns notesField and its text watcher after
 * construction.
 */
package app.manufacturer;

import android.view.View;
import android.widget.EditText;

import recycler.ItemViewHolder;

public final class NotesFooterViewHolder extends ItemViewHolder {
    public EditText notesField;

    public NotesFooterViewHolder(View footerView) {
        super(footerView);
    }
}
