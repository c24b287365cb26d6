/*
 * Carries out the reset once the final dialog is confirmed. Mode 0 deletes every row from the user
 * paints table directly, and mode 1 asks the repository to clear the paint sets; each then shows a
 * toast. Any other mode changes nothing and shows no message.
 */
package app.ui;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.braretix.paintrack.data.PaintRepository;

/**
 * The final listener attached to the AlertDialog set by ResetDataConfirmListener. It performs the
 * reset selected by the mode.
 */

public final class ResetDataListener implements DialogInterface.OnClickListener {

    public final SettingsFragment fragment;

    public final int mode;

    public ResetDataListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment fragment = this.fragment;
        int i = this.mode;
        if (i == 0) {
            SQLiteDatabase database = PaintRepository.getInstance(fragment.getActivity()).getWritableDatabase();
            // The DELETE has no WHERE clause, so it removes every row in the user paints table in
            // one statement on the repository's shared database.
            database.execSQL("DELETE FROM user_paints");
            Toast.makeText(fragment.getActivity(), "All paint library data reset", Toast.LENGTH_SHORT).show();
        } else if (i == 1) {
            PaintRepository.getInstance(fragment.getActivity()).clearPaintSets();
            Toast.makeText(fragment.getActivity(), "All paint set data reset", Toast.LENGTH_SHORT).show();
        }
    }
}
