/*
 * Binds paint cursor rows into list rows holding a PaintCircle, a name, a secondary line and a SKU
 * line. The constructor reads the ShowSku (default true) and ShowBottleCounts (default false)
 * flags from the OptionalManufacturers preferences once, so later changes to them need a new
 * adapter. bindView then builds each row from the cursor columns and tags the row with its _id.
 */
package app.manufacturer;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import paintutil.PaintAttributeMapper;

import com.braretix.paintrack.R;
import com.braretix.paintrack.views.PaintCircle;

import androidx.cursoradapter.widget.CursorAdapter;

public final class PaintRowAdapter extends CursorAdapter {
    public final boolean showBottleCounts;
    public final boolean showManufacturer;
    public final boolean showSku;
    public final LayoutInflater inflater;

    public PaintRowAdapter(Context context, Cursor cursor, boolean showManufacturer) {
        super(context, cursor);
        this.showManufacturer = showManufacturer;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("OptionalManufacturers", 0);
        this.showSku = sharedPreferences.getBoolean("ShowSku", true);
        this.showBottleCounts = sharedPreferences.getBoolean("ShowBottleCounts", false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        PaintCircle paintCircle = (PaintCircle) view.findViewById(R.id.paint_circle);
        String color = cursor.getString(cursor.getColumnIndex("Color"));
        // The Color column holds hex digits without a leading #, so it is prefixed before parsing.
        paintCircle.setFillColor(Color.parseColor("#" + color));
        paintCircle.setPaintVisualization(PaintAttributeMapper.getPaintVisualization(cursor));
        TextView nameView = (TextView) view.findViewById(R.id.paint_name);
        TextView secondaryView = (TextView) view.findViewById(R.id.paint_secondary_text);
        TextView skuView = (TextView) view.findViewById(R.id.paint_sku);
        String paintClass = cursor.getString(cursor.getColumnIndex("paintClass"));
        String paintName = cursor.getString(cursor.getColumnIndex("PaintName"));
        String manufacturer = cursor.getString(cursor.getColumnIndex("Manufacturer"));
        nameView.setText(paintName);
        // With manufacturers shown, the secondary line reads like "Acme - Metallic", or just the
        // manufacturer when the class is empty. Otherwise it shows only the class, and it is
        // hidden (8, GONE) when there is no class.
        if (this.showManufacturer) {
            secondaryView.setVisibility(0);
            if (paintClass.isEmpty()) {
                secondaryView.setText(manufacturer);
            } else {
                secondaryView.setText(manufacturer + " - " + paintClass);
            }
        } else if (!paintClass.isEmpty()) {
            secondaryView.setVisibility(0);
            secondaryView.setText(paintClass);
        } else {
            secondaryView.setVisibility(8);
        }
        // An empty CorporateID hides the SKU line; otherwise it reads "SKU: " followed by the id.
        if (this.showSku) {
            String corporateId = cursor.getString(cursor.getColumnIndex("CorporateID"));
            String skuText = "";
            if (!corporateId.isEmpty()) {
                skuText = "SKU: " + corporateId;
            }
            if (!skuText.isEmpty()) {
                skuView.setVisibility(0);
                skuView.setText(skuText);
            } else {
                skuView.setVisibility(8);
            }
        }
        int count = cursor.getInt(cursor.getColumnIndex("count"));
        paintCircle.setBottleCountVisibility(this.showBottleCounts);
        paintCircle.setBottleCount(count);
        // Circles are filled only for paints with at least one bottle; the count badge's
        // visibility follows the preference read at construction.
        paintCircle.setFillInCircle(count > 0);
        // The row is tagged with the paint's _id so click handlers can tell which paint was
        // chosen.
        view.setTag(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.inflater.inflate(R.layout.paint_library_row, viewGroup, false);
    }

    /**
     * Shows the rows of a new cursor; the old one is closed.
     */
    public final void updateCursor(Cursor cursor) {
        changeCursor(cursor);
    }
}
