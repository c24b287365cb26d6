/*
 * Starts a drag of the given row holder through the fragment's touch helper the moment a finger
 * goes down on the view this listener is attached to.
 */
package app.manufacturer;

import android.view.MotionEvent;
import android.view.View;

import app.ui.PaintSetFragment;

public final class DragTouchListener implements View.OnTouchListener {
    public final PaintSubsetViewHolder holder;
    public final PaintSetsAdapter adapter;

    public DragTouchListener(final PaintSetsAdapter adapter, final PaintSubsetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // start dragging the touched row
            ((PaintSetFragment) adapter.listener).touchHelper.startDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
