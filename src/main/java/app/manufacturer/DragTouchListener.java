package app.manufacturer;

import android.view.MotionEvent;
import android.view.View;

import app.ui.PaintSetFragment;

/**
 * Starts a drag of the subset row as soon as its handle is pressed down.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final PaintSubsetViewHolder callback;
    public final PaintSetsAdapter adapter;

    public DragTouchListener(final PaintSetsAdapter adapter, final PaintSubsetViewHolder callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN starts the drag, so moves and releases do not start it again.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // start dragging the touched row
            ((PaintSetFragment) adapter.listener).touchHelper.startDrag(callback);
        }
        // Returning false leaves the touch unconsumed, so the row still receives it.
        return false;
    }
}
