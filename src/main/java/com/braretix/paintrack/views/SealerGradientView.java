/*
 * Fills its area with a fixed radial gradient of translucent white that becomes opaque white
 * toward the edge of the inscribed circle. The shader is sized from the view's dimensions and
 * built in onSizeChanged. onDraw only paints the stored bounds with it, so before the first size
 * change it draws an empty rectangle.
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

public class SealerGradientView extends View {

    public final RectF bounds = new RectF();
    public final Paint paint;
    /**
     * The two inner gradient stops; they are static and shared by all instances.
     */
    public static final int lightColor = Color.parseColor("#1EFFFFFF");
    public static final int mediumColor = Color.parseColor("#89FFFFFF");

    public SealerGradientView(Context context, AttributeSet attrs) {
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
        // For a 300x300 view the radius is 150 and opaque white is reached at 135 px; CLAMP keeps
        // the corners white.
        paint.setShader(new RadialGradient(w/2f,
                h/2f,
                Math.min(w, h)/2f,
                new int[] { lightColor,
                            mediumColor,
                            Color.WHITE,
                            Color.WHITE },
                new float[] { 0, 0.6f, 0.9f, 1 },
                Shader.TileMode.CLAMP));
    }
}
