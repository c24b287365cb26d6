/*
 * Holds one paint-set row that shows the set's name and paint circles and opens the set's detail
 * screen on tap. subsetId is written on bind and read by onClick, which starts PaintSubsetActivity
 * for a result with that id. highlight and clearHighlight switch the row background between white
 * and transparent.
 */
package app.manufacturer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.PaintSubsetActivity;


import recycler.ItemViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import app.drag.HighlightableRow;

public final class PaintSubsetViewHolder extends ItemViewHolder implements HighlightableRow, View.OnClickListener {
    public final Activity activity;
    public final TextView modelName;
    public final FlowLayout subsetsFlow;
    public final ImageView handle;
    public int subsetId;
    public final int highlightColor;

    public PaintSubsetViewHolder(Activity context, View itemView) {
        super(itemView);
        activity = context;
        modelName = itemView.findViewById(R.id.model_name);
        handle = itemView.findViewById(R.id.handle);

        View container = itemView.findViewById(R.id.full_subset_row);
        container.setOnClickListener(this);
        subsetsFlow = itemView.findViewById(R.id.subsets_flowLayout);
        // The flow's child views do not take focus, which keeps the circles out of the focus
        // order.
        subsetsFlow.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Resolved once here rather than on every highlight.
        highlightColor = ContextCompat.getColor(activity, R.color.white);
    }

    @Override
    public void highlight() {
        itemView.setBackgroundColor(highlightColor);
    }

    @Override
    public void clearHighlight() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View view) {
        Context context = activity.getBaseContext();
        Intent intent = new Intent(context, PaintSubsetActivity.class);
        intent.putExtra("SubsetID", subsetId);
        // Request code 4 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 4);
    }
}
