/*
 * Holds the views of one paint row in a subset list and opens that paint's detail screen when the
 * row is tapped. The constructor looks the child views up once; the adapter fills them and sets
 * paintId on each bind. A tap starts PaintViewActivity for a result with request code 3, passing
 * the paint ID, the subset ID and selection mode 3.
 */
package app.manufacturer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.PaintViewActivity;
import com.braretix.paintrack.views.PaintCircle;

import app.drag.HighlightableRow;

public final class PaintRowHolder extends RecyclerView.ViewHolder implements HighlightableRow, View.OnClickListener {

    public final Activity activity;
    public final int subsetId;
    public final TextView nameView;
    public final PaintCircle circle;
    public final TextView manufacturerView;
    public final TextView skuView;
    public final ImageView handleView;

    /**
     * Written by the adapter on every bind and read in onClick, so a reused holder always sends
     * the paint it currently shows.
     */
    public long paintId;

    /**
     * Both highlight hooks are empty, so drag highlighting leaves this row unchanged.
     */
    @Override public final void highlight() {}

    @Override public final void clearHighlight() {}

    public PaintRowHolder(Activity activity, int subsetId, View itemView) {
        super(itemView);
        this.activity = activity;
        this.subsetId = subsetId;
        nameView = (TextView) itemView.findViewById(R.id.paint_name);
        manufacturerView = (TextView) itemView.findViewById(R.id.paint_manufacturer);
        skuView = (TextView) itemView.findViewById(R.id.paint_sku);
        circle = (PaintCircle) itemView.findViewById(R.id.paint_circle);
        handleView = (ImageView) itemView.findViewById(R.id.handle);
        // The click listener goes on the inner subset_paint_row view rather than itemView, so only
        // taps on that view open the paint.
        View row = itemView.findViewById(R.id.subset_paint_row);
        row.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        Intent viewPaintIntent = new Intent(activity.getBaseContext(), PaintViewActivity.class);

        viewPaintIntent.putExtra("PaintID", paintId);

        viewPaintIntent.putExtra("SubsetID", subsetId);

        final int selectionMode = 3;

        viewPaintIntent.putExtra("SelectionMode", selectionMode);

        activity.startActivityForResult(viewPaintIntent, 3);
    }
}
