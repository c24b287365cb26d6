/*
 * Handles touches for three uses, chosen by mode. Modes 0 and 1 start a RecyclerView drag on the
 * touched row when a finger goes down on a row handle. Mode 2 pans a TouchImageView and drives a
 * color picker. In mode 2, scratch holds the last touch point, so each move shifts the image by
 * the distance since the previous event. After each event the color picker samples the pixel under
 * the finger, tints the pointer ring and moves the pointer frame over the touch.
 */
package app.manufacturer;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.ui.ManufacturerSelectionFragment;
import app.ui.PaintSubsetFragment;

import com.braretix.paintrack.activities.ImageColorPickerActivity;
import com.ortiz.touchview.TouchImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ReorderableListAdapter;

import com.ortiz.touchview.ImageActionState;
import com.ortiz.touchview.OnTouchCoordinatesListener;

public final class MultiTouchListener
        implements View.OnTouchListener {
    // 0: manufacturer drag handle, 1: paint subset drag handle, 2: image panning
    public final int mode;
    /**
     * An adapter in modes 0 and 1, a TouchImageView in mode 2.
     */
    public final Object target;
    /**
     * The row's holder in modes 0 and 1; in mode 2 a PointF that stores the previous touch point
     * between events.
     */
    public final Object scratch;

    public MultiTouchListener(ReorderableListAdapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.target = adapter;
        this.scratch = holder;
    }

    public MultiTouchListener(TouchImageView imageView) {
        this.mode = 2;
        this.target = imageView;
        this.scratch = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        int mode = this.mode;
        Object target = this.target;
        Object scratch = this.scratch;
        switch (mode) {
            case 0:
                // Action 0 is MotionEvent.ACTION_DOWN; returning false leaves the event
                // unconsumed, so the handle's other touch handling still runs.
                if (ev.getActionMasked() == 0) {
                    ManufacturerSelectionListener dragListener = ((ManufacturerSelectionAdapter) target).dragListener;
                    ManufacturerHolder holder = (ManufacturerHolder) scratch;
                    ((ManufacturerSelectionFragment) dragListener).itemTouchHelper.startDrag(holder);
                }
                return false;
            case 1:
                if (ev.getActionMasked() == 0) {
                    PaintSubsetCallback dragCallback = ((PaintSubsetsAdapter) target).dragCallback;
                    PaintRowHolder paintRowHolder = (PaintRowHolder) scratch;
                    ((PaintSubsetFragment) dragCallback).touchHelper.startDrag(paintRowHolder);
                }
                return false;
            default: {
                TouchImageView imageView = (TouchImageView) target;
                // With no drawable there is nothing to pan, so the state is reset and the touch is
                // not consumed.
                if (imageView.getDrawable() == null) {
                    TouchImageView.setState(imageView, ImageActionState.NONE);
                    return false;
                }

                if (imageView.zoomEnabled) {
                    imageView.scaleDetector.onTouchEvent(ev);
                }
                imageView.gestureDetector.onTouchEvent(ev);
                PointF point = new PointF(ev.getX(), ev.getY());
                boolean handled = false;

                // Panning is only handled while the view is not zooming; action values 1, 2 and 6
                // are ACTION_UP, ACTION_MOVE and ACTION_POINTER_UP, and 0 (down) is the else
                // branch below.
                if (imageView.state == ImageActionState.NONE || imageView.state == ImageActionState.DRAG || imageView.state == ImageActionState.FLING) {
                    int action = ev.getAction();
                    if (action != 0) {
                        if (action == 1) {
                            TouchImageView.setState(imageView, ImageActionState.NONE);
                        } else if (action != 2) {
                            if (action == 6) {
                                TouchImageView.setState(imageView, ImageActionState.NONE);
                            }
                        } else if (imageView.state == ImageActionState.DRAG) {
                            float deltaX = point.x - ((PointF) scratch).x;
                            float deltaY = point.y - ((PointF) scratch).y;
                            // Movement is dropped on any axis where the image fits inside the
                            // view; an image 800 wide in a 1000-wide view only moves vertically.
                            float canScrollX = imageView.getImageWidth() <= imageView.viewWidth ? 0.0f : deltaX;
                            float canScrollY = imageView.getImageHeight() <= imageView.viewHeight ? 0.0f : deltaY;
                            imageView.touchMatrix.postTranslate(canScrollX, canScrollY);
                            imageView.fixTrans();
                            ((PointF) scratch).set(point.x, point.y);
                        }
                    } else {
                        ((PointF) scratch).set(point);
                        // A finger going down stops any running fling, so the image follows the
                        // new drag at once.
                        if (imageView.fling != null) {
                            TouchImageView.setState(imageView, ImageActionState.NONE);
                            imageView.fling.scroller.forceFinished(true);
                        }
                        TouchImageView.setState(imageView, ImageActionState.DRAG);
                    }
                }

                OnTouchCoordinatesListener listener = imageView.touchCoordinatesListener;
                if (listener != null) {
                    // Touch coordinates are mapped into bitmap space, and the listener is cast to
                    // ImageColorPickerActivity, so this branch expects that activity to be the
                    // registered listener.
                    PointF coord = imageView.transformCoordTouchToBitmap(ev.getX(), ev.getY(), true);
                    ImageColorPickerActivity picker = (ImageColorPickerActivity) listener;
                    int x = (int) coord.x;
                    int y = (int) coord.y;
                    BitmapDrawable drawable = (BitmapDrawable) picker.imageView.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    // Clamping keeps getPixel in range: on a 500-pixel-wide bitmap, x 512 becomes
                    // 499 and x -3 becomes 0.
                    if (x >= bitmap.getWidth()) {
                        x = bitmap.getWidth() - 1;
                    } else if (x < 0) {
                        x = 0;
                    }
                    if (y >= bitmap.getHeight()) {
                        y = bitmap.getHeight() - 1;
                    } else if (y < 0) {
                        y = 0;
                    }
                    int pixel = bitmap.getPixel(x, y);
                    picker.touchColor = pixel;
                    // SRC_ATOP tints only the ring's drawn pixels with the sampled color.
                    picker.pointerRing.getBackground().setColorFilter(pixel, PorterDuff.Mode.SRC_ATOP);
                    int rawY = (int) ev.getRawY();
                    int rawX = (int) ev.getRawX();
                    int viewHeight = picker.previewBackground.getHeight();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) picker.pointerFrame.getLayoutParams();
                    // Converts 24 dp to pixels with rounding; at density 2.0 this is 24 × 2.0 +
                    // 0.5 = 48.5, cast to 48.
                    int sizePx = (int) (24.0f * picker.getResources().getDisplayMetrics().density + 0.5f);
                    int topMargin = picker.getSupportActionBar().getHeight();
                    Rect rect = new Rect();
                    picker.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // Places the frame's top left 24 dp above and left of the finger, converting
                    // screen y into the frame's parent space by subtracting the preview height,
                    // the action bar height and the window's visible top.
                    params.setMargins(rawX - sizePx, rawY - viewHeight - topMargin - sizePx - rect.top, 0, 0);
                    picker.pointerFrame.requestLayout();
                }

                // Applies the updated matrix, then forwards the event to any user listener; mode 2
                // always consumes the touch.
                imageView.setImageMatrix(imageView.touchMatrix);
                View.OnTouchListener touchListener = imageView.userTouchListener;
                if (touchListener != null) {
                    touchListener.onTouch(v, ev);
                }
                handled = true;
                return handled;
            }
        }
    }
}
