package app.manufacturer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The screen a PaintSubsetsAdapter shows its paints for; a touch on a row handle starts the drag
 * there.
 */
public interface PaintSubsetCallback {
    /**
     * Called when a row's handle is touched; the screen starts the drag for that holder.
     */
    void onStartDrag(RecyclerView.ViewHolder holder);
}
