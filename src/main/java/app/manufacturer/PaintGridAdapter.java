/*
 * Binds paint cursor rows into grid cells drawn as PaintCircle views. Each cell takes its fill
 * color from the hex Color column, its look from PaintAttributeMapper and its bottle count from
 * the count column. A filled circle marks a count above zero. When position is not -1, both the
 * cell and its circle are tagged with it.
 */
package app.manufacturer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import paintutil.PaintAttributeMapper;

import com.braretix.paintrack.R;
import com.braretix.paintrack.views.PaintCircle;

import androidx.cursoradapter.widget.CursorAdapter;

public final class PaintGridAdapter extends CursorAdapter {
    /**
     * Must be assigned before the grid asks for a view, since newView inflates through it.
     */
    public LayoutInflater inflater;
    /**
     * Tag value written on every bound cell; -1 means cells are left untagged.
     */
    public int position;
    public boolean showBottleCountCircle;

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        PaintCircle paintCircle = (PaintCircle) view.findViewById(R.id.paint_circle);
        paintCircle.setFocusable(false);
        paintCircle.setFocusableInTouchMode(false);
        String color = cursor.getString(cursor.getColumnIndex("Color"));
        // The Color column holds hex digits without a leading #, so it is prefixed before parsing.
        paintCircle.setFillColor(Color.parseColor("#" + color));
        paintCircle.setPaintVisualization(PaintAttributeMapper.getPaintVisualization(cursor));
        int count = cursor.getInt(cursor.getColumnIndex("count"));
        paintCircle.setBottleCountVisibility(this.showBottleCountCircle);
        paintCircle.setBottleCount(count);
        paintCircle.setFillInCircle(count > 0);
        int tagPosition = this.position;
        if (tagPosition != -1) {
            view.setTag(Integer.valueOf(tagPosition));
            paintCircle.setTag(Integer.valueOf(tagPosition));
        }
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.inflater.inflate(R.layout.paint_library_grid_entry, viewGroup, false);
    }

    public PaintGridAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    /**
     * Shows the rows of a new cursor; the old one is closed.
     */
    public final void updateCursor(Cursor cursor) {
        changeCursor(cursor);
    }
}
