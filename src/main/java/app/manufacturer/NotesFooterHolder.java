/*
 * Holds a footer row's notes EditText, which the constructor leaves null and PaintSubsetsAdapter
 * assigns right after creating the holder.
 */
package app.manufacturer;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public final class NotesFooterHolder extends RecyclerView.ViewHolder {

    public EditText notesEdit;

    public NotesFooterHolder(View itemView) {
        super(itemView);
    }
}
