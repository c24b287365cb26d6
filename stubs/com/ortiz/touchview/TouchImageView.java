package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import app.manufacturer.MultiTouchListener;

/**
 * Stand-in for com.ortiz.touchview.TouchImageView (MikeOrtiz's TouchImageView, not served here): a
 * small working replacement with the members this app uses. The image is fitted into the view and
 * drawn through a matrix; pinching zooms it (up to the maximum zoom), dragging pans it, a fling
 * glides it, a tap clicks the view, and touch points map to bitmap coordinates. The touch handling
 * itself is app.manufacturer.MultiTouchListener (its image mode), where the app keeps it.
 */
public class TouchImageView extends AppCompatImageView {
	public final Matrix touchMatrix = new Matrix();
	public ImageActionState state = ImageActionState.NONE;
	public boolean zoomEnabled = true;
	public float maxZoom = 3f;
	public float currentZoom = 1f;
	public int viewWidth;
	public int viewHeight;
	public final ScaleGestureDetector scaleDetector;
	public final GestureDetector gestureDetector;
	public Fling fling;
	public View.OnTouchListener userTouchListener;
	public OnTouchCoordinatesListener touchCoordinatesListener;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		gestureDetector = new GestureDetector(context, new GestureListener());
		super.setOnTouchListener(new MultiTouchListener(this));
	}

	public static void setState(TouchImageView view, ImageActionState state) {
		view.state = state;
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setOnTouchCoordinatesListener(OnTouchCoordinatesListener listener) {
		touchCoordinatesListener = listener;
	}

	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		userTouchListener = listener;
	}

	@Override
	public void setImageURI(Uri uri) {
		// Only this setter refits here; the real view also refits on setImageBitmap,
		// setImageDrawable and setImageResource.
		super.setImageURI(uri);
		fitImageToView();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		fitImageToView();
	}

	/** Scales the image to fit the view, centred, at zoom 1. */
	public void fitImageToView() {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || viewWidth == 0 || viewHeight == 0) {
			return;
		}
		float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
		touchMatrix.setScale(scale, scale);
		touchMatrix.postTranslate((viewWidth - scale * drawable.getIntrinsicWidth()) / 2, (viewHeight - scale * drawable.getIntrinsicHeight()) / 2);
		currentZoom = 1f;
		setImageMatrix(touchMatrix);
	}

	public float getImageWidth() {
		Drawable drawable = getDrawable();
		return drawable == null ? 0 : drawable.getIntrinsicWidth() * matrixValue(Matrix.MSCALE_X);
	}

	public float getImageHeight() {
		Drawable drawable = getDrawable();
		return drawable == null ? 0 : drawable.getIntrinsicHeight() * matrixValue(Matrix.MSCALE_Y);
	}

	private float matrixValue(int index) {
		float[] values = new float[9];
		touchMatrix.getValues(values);
		return values[index];
	}

	/** Keeps the image on screen: centred on an axis where it is smaller than the view, else edge to edge. */
	public void fixTrans() {
		float[] values = new float[9];
		touchMatrix.getValues(values);
		touchMatrix.postTranslate(fixOffset(values[Matrix.MTRANS_X], viewWidth, getImageWidth()), fixOffset(values[Matrix.MTRANS_Y], viewHeight, getImageHeight()));
	}

	private static float fixOffset(float trans, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		return trans < viewSize - contentSize ? viewSize - contentSize - trans : 0;
	}

	/** The point of the bitmap under a touch at (x, y) of the view, clipped into the bitmap if asked. */
	public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
		Drawable drawable = getDrawable();
		float[] values = new float[9];
		touchMatrix.getValues(values);
		float bitmapX = (x - values[Matrix.MTRANS_X]) / values[Matrix.MSCALE_X];
		float bitmapY = (y - values[Matrix.MTRANS_Y]) / values[Matrix.MSCALE_Y];
		if (clipToBitmap && drawable != null) {
			bitmapX = Math.min(Math.max(bitmapX, 0), drawable.getIntrinsicWidth());
			bitmapY = Math.min(Math.max(bitmapY, 0), drawable.getIntrinsicHeight());
		}
		return new PointF(bitmapX, bitmapY);
	}

	private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			state = ImageActionState.ZOOM;
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The zoom is clamped hard to [1, maxZoom]; the real view lets a pinch overshoot a
			// little and springs back.
			float zoom = Math.max(1f, Math.min(maxZoom, currentZoom * detector.getScaleFactor()));
			float factor = zoom / currentZoom;
			currentZoom = zoom;
			touchMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
			fixTrans();
			setImageMatrix(touchMatrix);
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			state = ImageActionState.NONE;
		}
	}

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
		/**
		 * No double-tap handler here, so a double tap does not zoom, unlike the real view.
		 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			return performClick();
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (fling != null) {
				fling.scroller.forceFinished(true);
			}
			fling = new Fling((int) velocityX, (int) velocityY);
			postOnAnimation(fling);
			return true;
		}
	}

	/** Glides the image after a fling until the scroller stops. */
	public final class Fling implements Runnable {
		public final OverScroller scroller;
		private int lastX;
		private int lastY;

		Fling(int velocityX, int velocityY) {
			state = ImageActionState.FLING;
			scroller = new OverScroller(getContext());
			scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}

		@Override
		public void run() {
			if (scroller.isFinished() || !scroller.computeScrollOffset()) {
				if (state == ImageActionState.FLING) {
					state = ImageActionState.NONE;
				}
				return;
			}
			int x = scroller.getCurrX();
			int y = scroller.getCurrY();
			touchMatrix.postTranslate(getImageWidth() <= viewWidth ? 0 : x - lastX, getImageHeight() <= viewHeight ? 0 : y - lastY);
			lastX = x;
			lastY = y;
			fixTrans();
			setImageMatrix(touchMatrix);
			postOnAnimation(this);
		}
	}
}
