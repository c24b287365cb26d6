/*
 * Turns handle drags into row moves: ItemTouchHelper asks this callback which directions are
 * allowed and whether a row may pass over another, and reports each step of a drag through onMove,
 * which hands the two positions to the listener. The highlight is set when a row is picked up and
 * cleared when its view is reset after the drop.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.drag.HighlightableRow;
import app.reorder.ItemMoveListener;

/**
 * Drag callback for reorderable lists: rows move up and down when dragged from their handle (no
 * long press, no swipe), only over rows of their own kind, and are highlighted while held.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemMoveListener listener;

    public ItemTouchCallback(ItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down for dragging and 0 for swiping, so rows can't be swiped away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Drags start only when code calls startDrag on the helper, not on a long press.
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Header and footer rows stay where they are
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Adapter positions include any header row, so in a ReorderableListAdapter item i arrives
        // as i + 1. Returning true tells the helper the move happened.
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state but idle means a row was picked up; on idle the helper passes a null holder,
        // which the instanceof test also turns away.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof HighlightableRow) {
            ((HighlightableRow) viewHolder).highlight();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Super resets the view the helper moved during the drag; the highlight is cleared after
        // that.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof HighlightableRow) {
            ((HighlightableRow) viewHolder).clearHighlight();
        }
    }
}
