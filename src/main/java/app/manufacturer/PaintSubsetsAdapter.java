/*
 * Feeds a reorderable RecyclerView with one row per paint in a subset plus a notes footer, keeping
 * the order and the notes text in memory as the user edits. Paint rows are PaintRowHolder
 * instances filled from FilterPaint fields, and the footer's EditText writes every change back
 * into notes through a NotesTextWatcher. A touch on a row's handle starts a drag through
 * dragCallback, and onItemMove then reorders paints in place.
 */
package app.manufacturer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braretix.paintrack.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import app.reorder.ItemMoveListener;

import paintlist.FilterPaint;

public final class PaintSubsetsAdapter extends adapters.ReorderableListAdapter
        implements ItemMoveListener {

    public final boolean showSku;
    public final boolean showBottleCount;
    public final int subsetId;
    public final List<FilterPaint> paints;
    /**
     * Kept current by the footer's NotesTextWatcher, so it holds the edited text, not only the
     * value passed in.
     */
    public String notes;
    public final Activity activity;
    public final PaintSubsetCallback dragCallback;

    public PaintSubsetsAdapter(FragmentActivity activity, ArrayList<FilterPaint> paints, String notes, PaintSubsetCallback callback, int subsetId, boolean showSku, boolean showBottleCount) {
        super(false, true);
        this.activity = activity;
        this.subsetId = subsetId;
        this.notes = notes;
        this.paints = paints;
        // The base class's itemList and paints are the same list object, so swaps made in
        // onItemMove are what getItem returns afterwards.
        itemList = paints;
        // tell the observers that the whole data set changed
        notifyDataSetChanged();
        this.dragCallback = callback;
        this.showSku = showSku;
        this.showBottleCount = showBottleCount;
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Moves one item by adjacent swaps so the others shift by one; from 1 to 3 swaps (1,2)
        // then (2,3), leaving the moved paint at 3 and the old 2 and 3 at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(paints, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(paints, i, i - 1);
            }
        }
        // tell the observers that the item moved
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemViewHolder(LayoutInflater inflater, RecyclerView parent) {
        final View itemLayout = inflater.inflate(R.layout.subset_paint_row, parent, false);
        return new PaintRowHolder(activity, subsetId, itemLayout);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, RecyclerView parent) {
        // This list has no header row, so no header holder is created.
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater, RecyclerView parent) {
        final View notesEditLayout = inflater.inflate(R.layout.paintsubsets_notes_footer, parent, false);
        NotesFooterHolder holder = new NotesFooterHolder(notesEditLayout);
        holder.notesEdit = (EditText) notesEditLayout.findViewById(R.id.subsetNotesText);
        NotesTextWatcher watcher = new NotesTextWatcher();
        // Wiring the watcher here, once per footer holder, means a rebind never adds a second
        // watcher.
        watcher.owner = PaintSubsetsAdapter.this;
        holder.notesEdit.addTextChangedListener(watcher);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder commonHolder, int position) {
        if (commonHolder instanceof PaintRowHolder) {
            final PaintRowHolder holder = ((PaintRowHolder) commonHolder);

            FilterPaint paint = (FilterPaint) getItem(position);
            holder.nameView.setText(paint.name);

            // The SKU view is hidden again for a paint without one, so a reused holder shows no
            // older SKU.
            if (showSku && !paint.sku.isEmpty()) {
                holder.skuView.setVisibility(View.VISIBLE);
                holder.skuView.setText("SKU: " + paint.sku);
            } else {
                holder.skuView.setVisibility(View.GONE);
            }

            String manufacturerSeriesText;

            if (paint.series != null && !paint.series.isEmpty()) {
                manufacturerSeriesText = paint.manufacturer + " - " + paint.series;
            } else {
                manufacturerSeriesText = paint.manufacturer;
            }
            holder.manufacturerView.setText(manufacturerSeriesText);

            holder.circle.setFillColor(paint.fillColor);
            holder.circle.setPaintVisualization(paint.paintVisualization);
            holder.circle.setFillInCircle(paint.fillInCircle);
            holder.circle.setBottleCountVisibility(showBottleCount);
            holder.circle.setBottleCount(paint.bottleCount);
            holder.paintId = paint.paintId;

            // Replaces any listener from an earlier bind; every touch event on the handle, not
            // only a press, calls onStartDrag, and returning false leaves the event unconsumed.
            holder.handleView.setOnTouchListener((v, event) -> {
                dragCallback.onStartDrag(holder);
                return false;
            });

        } else if (commonHolder instanceof NotesFooterHolder) {
            NotesFooterHolder holder = ((NotesFooterHolder) commonHolder);
            // setText fires the watcher added in onCreateFooterViewHolder, which writes the same
            // string straight back into notes.
            holder.notesEdit.setText(notes);
        }
    }
}
