package adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * CursorAdapter under the short names the library's cursor adapters are written against:
 * d(view, cursor) binds a row's view, g(parent) makes a new one.
 */
public abstract class CursorRowAdapter extends CursorAdapter {

    public CursorRowAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        d(view, cursor);
    }

    public abstract void d(View view, Cursor cursor);

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return g(parent);
    }

    public abstract View g(ViewGroup parent);
}
