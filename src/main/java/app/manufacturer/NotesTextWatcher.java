/*
 * Copies the edit's text into the owner adapter's notes on every change, so the adapter always
 * holds the latest notes; owner must be set before the watcher is attached.
 */
package app.manufacturer;

import android.text.Editable;
import android.text.TextWatcher;

public final class NotesTextWatcher implements TextWatcher {

    public PaintSubsetsAdapter owner;

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.notes = s.toString();
    }

    @Override public final void afterTextChanged(Editable s) {}
}
