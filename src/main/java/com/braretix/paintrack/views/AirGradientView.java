/*
 * Fills its whole area with a radial gradient in one chosen color that is solid near the centre
 * and fades to transparent at the edge of the inscribed circle. The shader is rebuilt in
 * onSizeChanged from the current color field, so setColor must be called before the view is sized
 * for the color to show.
 */
package com.braretix.paintrack.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class AirGradientView extends View {

    public final RectF bounds = new RectF();
    public final Paint paint;
    public int color;

    public AirGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredWidth,measuredHeight);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        // The radius is half the shorter side; for 200x100 that is 50 px, solid out to 30 px, and
        // CLAMP keeps the corners transparent.
        paint.setShader(new RadialGradient(w/2f, h/2f, Math.min(w, h)/2f, new int[] { color, color, Color.TRANSPARENT }, new float[] { 0, 0.6f, 1 }, Shader.TileMode.CLAMP));
    }

    public void setColor(int color) {
        this.color = color;
    }
}
