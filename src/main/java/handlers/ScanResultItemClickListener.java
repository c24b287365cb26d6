/*
 * Opens PaintViewActivity for the paint in a clicked list row, taking its id from the _id column
 * of the adapter's cursor. The owner's type depends on mode: 0 expects a ScanResultsActivity, and
 * any other value a ManufacturerLibraryFragment. A mismatch fails at the cast.
 */
package handlers;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.braretix.paintrack.activities.PaintViewActivity;
import com.braretix.paintrack.activities.ScanResultsActivity;

import app.ui.ManufacturerLibraryFragment;

import androidx.cursoradapter.widget.CursorAdapter;

public final class ScanResultItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    /**
     * Typed as Object so that one class serves both owners; each branch casts it to the type its
     * mode expects.
     */
    public final Object owner;

    public ScanResultItemClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        CursorAdapter adapter;
        Cursor cursor;

        switch (mode) {
            default:
                adapter = (CursorAdapter) adapterview.getAdapter();
                cursor = adapter.getCursor();
                // moveToPosition returns false for a position outside the cursor, and the click is
                // then ignored.
                if (cursor.moveToPosition(i)) {
                    final long paintID = cursor.getLong(cursor.getColumnIndex("_id"));
                    ManufacturerLibraryFragment manufacturerListFragment;
                    Intent intent = new Intent((manufacturerListFragment = ((ManufacturerLibraryFragment) owner)).getActivity().getBaseContext(), PaintViewActivity.class);
                    intent.putExtra("PaintID", paintID);
                    // Passes the fragment's stateIndex as SelectionMode. It starts the activity
                    // through the fragment's activity with request code 2, so the result returns
                    // to that activity rather than to the fragment.
                    intent.putExtra("SelectionMode", manufacturerListFragment.stateIndex);
                    manufacturerListFragment.getActivity().startActivityForResult(intent, 2);
                }
                break;

            case 0:
                adapter = (CursorAdapter) adapterview.getAdapter();
                cursor = adapter.getCursor();
                if (cursor.moveToPosition(i)) {
                    final long paintID = cursor.getLong(cursor.getColumnIndex("_id"));
                    ScanResultsActivity activity;
                    Intent intent = new Intent((activity = ((ScanResultsActivity) owner)).getBaseContext(), PaintViewActivity.class);
                    intent.putExtra("PaintID", paintID);
                    // Scan results always open with SelectionMode 5 and expect no result back.
                    intent.putExtra("SelectionMode", 5);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
