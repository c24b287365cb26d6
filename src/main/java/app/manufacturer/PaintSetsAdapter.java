/*
 * Lists paint sets as draggable rows followed by a notes footer. Each row shows its set's name and
 * a circle per paint, and binding gives its handle a DragTouchListener. Drags come back through
 * onItemMove, which reorders items in place and notifies the list. The footer's text field writes
 * every edit into notes through TextChangeWatcher, so notes holds the latest text and rebinding
 * the footer shows it.
 */
package app.manufacturer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braretix.paintrack.R;
import com.braretix.paintrack.views.PaintCircle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.ItemViewHolder;

import app.reorder.ItemMoveListener;

import adapters.ReorderableListAdapter;

import paintlist.FilterClassGroup;
import paintlist.FilterPaint;

public final class PaintSetsAdapter extends ReorderableListAdapter implements ItemMoveListener {
    public final Activity activity;
    public final PaintSetCallback listener;
    /**
     * Updated on each keystroke by the footer's TextChangeWatcher with index 0; it is the value
     * the footer shows when rebound.
     */
    public String notes;
    public final boolean showBottleCounts;
    public final List<FilterClassGroup> items;
    
    public PaintSetsAdapter(FragmentActivity activity, ArrayList items, String notes, PaintSetCallback listener, long id, boolean showBottleCounts) {
        super(false, true);
        this.activity = activity;
        this.notes = notes;
        // items and itemList are the same list object, so the swaps in onItemMove change what
        // getItem returns.
        this.items = items;
        this.itemList = this.items;
        this.notifyDataSetChanged();
        this.listener = listener;
        this.showBottleCounts = showBottleCounts;
    }

    @Override
    public final void onItemMove(int startIndex, int endIndex) {
        List<FilterClassGroup> list = this.items;
        // Swap one step at a time so the items in between keep their order
        if (startIndex < endIndex) {
            for (int i = startIndex; i < endIndex; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = startIndex; i > endIndex; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Called after the list is reordered so the RecyclerView animates the same single move.
        notifyItemMoved(startIndex, endIndex);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PaintSubsetViewHolder) {
            PaintSubsetViewHolder subsetHolder = (PaintSubsetViewHolder) viewHolder;
            FilterClassGroup subset = (FilterClassGroup) getItem(position);

            subsetHolder.subsetId = subset.id;
            subsetHolder.modelName.setText(subset.name);

            ViewGroup flowContainer = subsetHolder.subsetsFlow;
            // Recycled rows still hold the previous set's circles, so they are cleared before this
            // set's paints are added.
            flowContainer.removeAllViews();
            LayoutInflater inflater = activity.getLayoutInflater();

            for (int i = 0; i < subset.paints.size(); i++) {
                // Inflated with no parent, so the layout's root layout parameters are not applied;
                // addView below gives the entry the container's default parameters.
                View paintEntry = inflater.inflate(R.layout.paint_library_grid_entry, null);
                PaintCircle paintCircle = (PaintCircle) paintEntry.findViewById(R.id.paint_circle);
                
                FilterPaint paint = (FilterPaint) subset.paints.get(i);
                paintCircle.setFillColor(paint.fillColor);
                paintCircle.setPaintVisualization(paint.paintVisualization);
                paintCircle.setBottleCountVisibility(showBottleCounts);
                paintCircle.setBottleCount(paint.bottleCount);
                paintCircle.setFillInCircle(paint.fillInCircle);
                
                flowContainer.addView(paintEntry);
            }
            
            // A new drag listener is set on each bind so the handle refers to the row now bound.
            DragTouchListener dragTouchListener = new DragTouchListener(this, subsetHolder);
            subsetHolder.handle.setOnTouchListener(dragTouchListener);
        } else if (viewHolder instanceof NotesFooterViewHolder) {
            ((NotesFooterViewHolder) viewHolder).notesField.setText(notes);
        }
    }

    @Override
    public final ItemViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, RecyclerView parent) {
        return null;
    }

    @Override
    public final ItemViewHolder onCreateItemViewHolder(LayoutInflater inflater, RecyclerView parent) {
        View itemView = inflater.inflate(R.layout.paint_subsets_row, (ViewGroup) parent, false);
        return new PaintSubsetViewHolder(activity, itemView);
    }

    @Override
    public final ItemViewHolder onCreateFooterViewHolder(LayoutInflater inflater, RecyclerView parent) {
        View footerView = inflater.inflate(R.layout.paintsets_notes_footer, (ViewGroup) parent, false);
        NotesFooterViewHolder footerHolder = new NotesFooterViewHolder(footerView);
        footerHolder.notesField = (EditText) footerView.findViewById(R.id.setsNotesText);
        footerHolder.notesField.addTextChangedListener(new TextChangeWatcher(this, 0));
        return footerHolder;
    }
}
