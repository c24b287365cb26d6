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
import com.google.android.gms.common.api.j_2;
import com.ortiz.touchview.TouchImageView;

import k1.g1_2;

import n8.a_2;

import p8.b_2;
import p8.c_2;

/**
 * Shared touch listener: modes 0 and 1 start a drag from a row handle, mode 2 pans a
 * TouchImageView and drives the colour picker.
 */
public final class MultiTouchListener
        implements View.OnTouchListener {
    // 0: manufacturer drag handle, 1: paint subset drag handle, 2: image panning
    public final int mode;
    public final Object target;
    public final Object scratch;

    /**
     * For modes 0 and 1, target is the adapter and scratch is the row holder to drag.
     */
    public MultiTouchListener(a_2 adapter, g1_2 holder, int mode) {
        this.mode = mode;
        this.target = adapter;
        this.scratch = holder;
    }

    /**
     * For panning, scratch holds the last touch point so each move can be applied as a delta.
     */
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
                // A drag starts on ACTION_DOWN only; returning false lets the handle still get
                // other events.
                if (ev.getActionMasked() == 0) {
                    ManufacturerSelectionListener dragListener = ((ManufacturerSelectionAdapter) target).dragListener;
                    ManufacturerHolder holder = (ManufacturerHolder) scratch;
                    ((ManufacturerSelectionFragment) dragListener).itemTouchHelper.q(holder);
                }
                return false;
            case 1:
                if (ev.getActionMasked() == 0) {
                    EventData eventData = ((PaintSubsetsAdapter) target).dragCallback;
                    PaintRowHolder paintRowHolder = (PaintRowHolder) scratch;
                    ((PaintSubsetFragment) eventData).touchHelper.q(paintRowHolder);
                }
                return false;
            default: {
                TouchImageView imageView = (TouchImageView) target;
                // With no drawable there is nothing to pan, so the state is reset and the event is
                // not consumed.
                if (imageView.getDrawable() == null) {
                    TouchImageView.e(imageView, b_2.NONE);
                    return false;
                }

                if (imageView.l) {
                    imageView.P.onTouchEvent(ev);
                }
                imageView.Q.onTouchEvent(ev);
                PointF point = new PointF(ev.getX(), ev.getY());
                boolean handled = false;

                if (imageView.r == b_2.NONE || imageView.r == b_2.DRAG || imageView.r == b_2.FLING) {
                    int action = ev.getAction();
                    // Actions: 0 is down, 1 is up, 2 is move, 6 is a secondary pointer going up.
                    if (action != 0) {
                        if (action == 1) {
                            TouchImageView.e(imageView, b_2.NONE);
                        } else if (action != 2) {
                            if (action == 6) {
                                TouchImageView.e(imageView, b_2.NONE);
                            }
                        } else if (imageView.r == b_2.DRAG) {
                            float deltaX = point.x - ((PointF) scratch).x;
                            float deltaY = point.y - ((PointF) scratch).y;
                            // An axis is only panned when the image is wider or taller than the
                            // view; otherwise its delta is zeroed.
                            float canScrollX = TouchImageView.d(imageView) <= imageView.H ? 0.0f : deltaX;
                            float canScrollY = TouchImageView.a(imageView) <= imageView.I ? 0.0f : deltaY;
                            imageView.e.postTranslate(canScrollX, canScrollY);
                            imageView.h();
                            ((PointF) scratch).set(point.x, point.y);
                        }
                    } else {
                        ((PointF) scratch).set(point);
                        // A new touch stops any fling in progress before dragging starts.
                        if (imageView.B != null) {
                            TouchImageView.e((TouchImageView) imageView.B.e, b_2.NONE);
                            ((OverScroller) ((j_2) imageView.B.d).b).forceFinished(true);
                        }
                        TouchImageView.e(imageView, b_2.DRAG);
                    }
                }

                c_2 listener = com.braretix.paintrack.R;
                if (listener != null) {
                    PointF coord = imageView.r(ev.getX(), ev.getY(), true);
                    ImageColorPickerActivity picker = (ImageColorPickerActivity) listener;
                    int x = (int) coord.x;
                    int y = (int) coord.y;
                    BitmapDrawable drawable = (BitmapDrawable) picker.imageView.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    // The touch point is clamped into the bitmap, so a point outside the image
                    // samples the nearest edge pixel.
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
                    picker.initialColor = pixel;
                    picker.pointerRing.getBackground().setColorFilter(pixel, PorterDuff.Mode.SRC_ATOP);
                    int rawY = (int) ev.getRawY();
                    int rawX = (int) ev.getRawX();
                    int viewHeight = picker.previewBackground.getHeight();
                    ViewGroup.MarginLayoutParams params = (u.e_2) picker.pointerFrame.getLayoutParams();
                    // 24 dp in pixels, rounded; at density 2.0 that is 48 px, used to centre the
                    // pointer on the finger.
                    int sizePx = (int) (24.0f * picker.getResources().getDisplayMetrics().density + 0.5f);
                    int topMargin = picker.u().t.getHeight();
                    Rect rect = new Rect();
                    picker.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    // Raw screen coordinates are turned into margins relative to the preview by
                    // removing the preview height, the toolbar height and the status bar offset.
                    params.setMargins(rawX - sizePx, rawY - viewHeight - topMargin - sizePx - rect.top, 0, 0);
                    picker.pointerFrame.requestLayout();
                }

                imageView.setImageMatrix(imageView.e);
                View.OnTouchListener touchListener = imageView.T;
                if (touchListener != null) {
                    touchListener.onTouch(v, ev);
                }
                handled = true;
                return handled;
            }
        }
    }
}
