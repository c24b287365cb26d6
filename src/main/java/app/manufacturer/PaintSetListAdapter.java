/*
 * Binds each cursor row of paint sets to a paintsets_row layout showing the set's name and icon,
 * and tags the row with the set's _id. newView inflates the layout and bindView fills it, so the
 * inflater field has to be assigned before the list first asks for a view. The icon is chosen from
 * the cursor's icon_number with the same 0-based order as IconSpinnerAdapter.iconResIds.
 */
package app.manufacturer;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.braretix.paintrack.R;

public final class PaintSetListAdapter extends CursorAdapter {

    /**
     * Not set by the constructor; callers must assign it before the first newView call, or inflate
     * is called on null.
     */
    public LayoutInflater inflater;

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // Columns are looked up by name on each bind; the cursor must contain _id, paintset_name
        // and icon_number.
        int paintSubsetID = cursor.getInt(cursor.getColumnIndex("_id"));
        LinearLayout paintsetRow = (LinearLayout) view.findViewById(R.id.paintset_row);
        // The set's _id is stored on the row as a boxed Integer tag, so code handling the row can
        // tell which set it shows without the cursor.
        paintsetRow.setTag(paintSubsetID);
        TextView nameView = (TextView) view.findViewById(R.id.paintset_name);
        nameView.setText(cursor.getString(cursor.getColumnIndex("paintset_name")));
        // icon_number n from 0 to 49 selects ic_seticon(n+1); for example a stored 12 gives
        // ic_seticon13, the same drawable as iconResIds[12].
        int iconNumber = cursor.getInt(cursor.getColumnIndex("icon_number"));
        ImageView iconView = (ImageView) view.findViewById(R.id.set_image);
        final int iconResourceID;
        switch (iconNumber) {
            case 0: iconResourceID = R.drawable.ic_seticon01; break;
            case 1: iconResourceID = R.drawable.ic_seticon02; break;
            case 2: iconResourceID = R.drawable.ic_seticon03; break;
            case 3: iconResourceID = R.drawable.ic_seticon04; break;
            case 4: iconResourceID = R.drawable.ic_seticon05; break;
            case 5: iconResourceID = R.drawable.ic_seticon06; break;
            case 6: iconResourceID = R.drawable.ic_seticon07; break;
            case 7: iconResourceID = R.drawable.ic_seticon08; break;
            case 8: iconResourceID = R.drawable.ic_seticon09; break;
            case 9: iconResourceID = R.drawable.ic_seticon10; break;
            case 10: iconResourceID = R.drawable.ic_seticon11; break;
            case 11: iconResourceID = R.drawable.ic_seticon12; break;
            case 12: iconResourceID = R.drawable.ic_seticon13; break;
            case 13: iconResourceID = R.drawable.ic_seticon14; break;
            case 14: iconResourceID = R.drawable.ic_seticon15; break;
            case 15: iconResourceID = R.drawable.ic_seticon16; break;
            case 16: iconResourceID = R.drawable.ic_seticon17; break;
            case 17: iconResourceID = R.drawable.ic_seticon18; break;
            case 18: iconResourceID = R.drawable.ic_seticon19; break;
            case 19: iconResourceID = R.drawable.ic_seticon20; break;
            case 20: iconResourceID = R.drawable.ic_seticon21; break;
            case 21: iconResourceID = R.drawable.ic_seticon22; break;
            case 22: iconResourceID = R.drawable.ic_seticon23; break;
            case 23: iconResourceID = R.drawable.ic_seticon24; break;
            case 24: iconResourceID = R.drawable.ic_seticon25; break;
            case 25: iconResourceID = R.drawable.ic_seticon26; break;
            case 26: iconResourceID = R.drawable.ic_seticon27; break;
            case 27: iconResourceID = R.drawable.ic_seticon28; break;
            case 28: iconResourceID = R.drawable.ic_seticon29; break;
            case 29: iconResourceID = R.drawable.ic_seticon30; break;
            case 30: iconResourceID = R.drawable.ic_seticon31; break;
            case 31: iconResourceID = R.drawable.ic_seticon32; break;
            case 32: iconResourceID = R.drawable.ic_seticon33; break;
            case 33: iconResourceID = R.drawable.ic_seticon34; break;
            case 34: iconResourceID = R.drawable.ic_seticon35; break;
            case 35: iconResourceID = R.drawable.ic_seticon36; break;
            case 36: iconResourceID = R.drawable.ic_seticon37; break;
            case 37: iconResourceID = R.drawable.ic_seticon38; break;
            case 38: iconResourceID = R.drawable.ic_seticon39; break;
            case 39: iconResourceID = R.drawable.ic_seticon40; break;
            case 40: iconResourceID = R.drawable.ic_seticon41; break;
            case 41: iconResourceID = R.drawable.ic_seticon42; break;
            case 42: iconResourceID = R.drawable.ic_seticon43; break;
            case 43: iconResourceID = R.drawable.ic_seticon44; break;
            case 44: iconResourceID = R.drawable.ic_seticon45; break;
            case 45: iconResourceID = R.drawable.ic_seticon46; break;
            case 46: iconResourceID = R.drawable.ic_seticon47; break;
            case 47: iconResourceID = R.drawable.ic_seticon48; break;
            case 48: iconResourceID = R.drawable.ic_seticon49; break;
            case 49: iconResourceID = R.drawable.ic_seticon50; break;
            // Any icon_number outside 0 to 49, negatives included, falls here and -1 is passed to
            // setImageResource as it is.
            default: iconResourceID = -1; break;
        }
        iconView.setImageResource(iconResourceID);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the CursorAdapter's list adds the view itself; bindView
        // runs afterwards to fill it.
        return inflater.inflate(R.layout.paintsets_row, parent, false);
    }

    public PaintSetListAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }
}
