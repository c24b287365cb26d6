/*
 * Draws a paint swatch as either a thick ring or a solid disc, with an offset shadow, an optional
 * texture overlay and an optional bottle count in the centre. onMeasure turns the available area
 * into a radius, centre and stroke width that onDraw uses, and every setter requests layout and a
 * redraw so those values are recomputed. setPaintVisualization picks a gradient or bitmap shader
 * per PaintType. The gradients capture fillColor when built, so setFillColor should come before
 * it. The pigment bitmap and density are static and shared by every instance.
 */
package com.braretix.paintrack.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.braretix.paintrack.R;

import androidx.core.content.ContextCompat;

import paintmodel.PaintType;

/**
 *
 * This class is the visual representation of a Paint variation, and has the preloaded
 * property of either as an empty circle, or a full circle.
 *
 */

public class PaintCircle extends View {
    /**
     * Decoded by the first constructor and reused by every instance for the BRUSHED texture.
     */
    public static Bitmap pigmentBitmap;
    public static final int faintWhite = Color.parseColor("#1EFFFFFF");
    public static final int halfWhite = Color.parseColor("#89FFFFFF");
    /**
     * Static and overwritten by each constructor; densityDpi 480 gives 1.5, which scales the fixed
     * shader coordinates in setPaintVisualization.
     */
    public static float density = 0;

    public int bottleCount = 0;
    public final Rect countBounds = new Rect();
    public boolean bottleCountVisible = false;

    /**
     * Read in onMeasure, so changing it through setFillInCircle triggers a layout that resizes the
     * circle.
     */
    public Boolean fillInCircle = false;
    public int fillColor;
    /**
     * The main circle paint; its color or shader shows the paint itself, while patternPaint only
     * draws when it has a shader.
     */
    public final Paint strokePaint;
    public final Paint shadowPaint;
    public final Paint labelPaint;
    public final Paint outlinePaint;

    public float radius;
    public float centerX;
    public float centerY;
    public final Paint patternPaint;

    public PaintCircle(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (pigmentBitmap == null) {
            pigmentBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_action_pigment);
        }

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        density = ((float)metrics.densityDpi) / 320.0f;

        // Index 0 of R.styleable.PaintCircle is the fill color; black when unset.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PaintCircle, 0, 0);
        try {
            fillColor = a.getColor(0, Color.BLACK);
        } finally {
            a.recycle();
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(fillColor);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(ContextCompat.getColor(context, R.color.circle_black_shadow));

        patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        patternPaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setColor(ContextCompat.getColor(context, R.color.dark_font_color));
        // Label and outline share text size and bold so their bounds match; the wide outline
        // stroke drawn beneath forms a halo around the digits.
        labelPaint.setTextSize(55);
        labelPaint.setFakeBoldText(true);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setTextAlign(Paint.Align.LEFT);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setTextSize(55);
        outlinePaint.setColor(ContextCompat.getColor(context, R.color.light_foreground));
        outlinePaint.setStrokeWidth(15);
        outlinePaint.setFakeBoldText(true);
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shadow is the same circle shifted down 25 px and drawn first, so the main circle
        // covers all but its lower edge.
        canvas.drawCircle(centerX + getPaddingLeft(), centerY + getPaddingTop() + 25f, radius, shadowPaint);
        canvas.drawCircle(centerX + getPaddingLeft(), centerY + getPaddingTop(), radius, strokePaint);
        if (this.patternPaint.getShader() != null) {
            canvas.drawCircle(centerX + getPaddingLeft(), centerY + getPaddingTop(), radius, patternPaint);
        }
        // A count of 0 or 1 is never shown, even when the count is visible.
        if (bottleCountVisible && this.bottleCount > 1) {
            String bs = String.valueOf(this.bottleCount);

            Rect bounds = this.countBounds;
            // countBounds is reused for both the clip and the text bounds, so the clip size is
            // copied out before getTextBounds overwrites it.
            canvas.getClipBounds(bounds);

            int cHeight = bounds.height();
            int cWidth = bounds.width();
            this.outlinePaint.getTextBounds(bs, 0, bs.length(), bounds);
            // Centres the text in the clip area from its measured bounds; e.g. a 200 px clip and
            // text 60 wide with left 4 give x = 100 - 30 - 4 = 66.
            float x = cWidth / 2f - bounds.width() / 2f - bounds.left;
            float y = cHeight / 2f + bounds.height() / 2f - bounds.bottom;
            this.labelPaint.getTextBounds(bs, 0, bs.length(), bounds);
            float x1 = cWidth / 2f - bounds.width() / 2f - bounds.left;
            float y1 = cHeight / 2f + bounds.height() / 2f - bounds.bottom;
            // The outline goes first so the label's fill sits on top of the outline's stroke.
            canvas.drawText(bs, x, y, this.outlinePaint);
            canvas.drawText(bs, x1, y1, this.labelPaint);
        }
    }

    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int drawAreaWidth = measuredWidth - (getPaddingLeft() + getPaddingRight());
        int drawAreaHeight = measuredHeight - (getPaddingTop() + getPaddingBottom());
        float sizeCandidate = Math.min(drawAreaWidth, drawAreaHeight);
        // For a ring the stroke is a quarter of the area and the radius three eighths, so the
        // stroke's outer edge touches the area's edge; e.g. 200 px gives stroke 50, radius 75, and
        // a ring spanning 50 to 100 px from the centre.
        if (!this.fillInCircle) {
            float nonFillRadius = sizeCandidate / 4f;
            this.strokePaint.setStrokeWidth(nonFillRadius);
            this.patternPaint.setStrokeWidth(nonFillRadius);
            this.shadowPaint.setStrokeWidth(nonFillRadius);
            sizeCandidate = 3f * nonFillRadius;
        }
        radius = sizeCandidate / 2f;
        // The centre is relative to the padded area; onDraw adds the padding back.
        centerX = drawAreaWidth / 2f;
        centerY = drawAreaHeight / 2f;
        RectF circleBounds = new RectF(0f, 0f, sizeCandidate, sizeCandidate);
        circleBounds.offsetTo(getPaddingLeft(), getPaddingTop());
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setBottleCount(int bottleCount) {
        this.bottleCount = bottleCount;
        // Layout is requested as well as a redraw, so onMeasure recomputes the radius and stroke
        // widths.
        this.requestLayout();
        this.invalidate();
    }

    public void setBottleCountVisibility(boolean bottleCountVisible) {
        this.bottleCountVisible = bottleCountVisible;
        this.requestLayout();
        this.invalidate();
    }

    public void setFillColor(int color) {
        fillColor = color;
        strokePaint.setColor(color);
        this.requestLayout();
        this.invalidate();
    }

    public void setPaintVisualization(PaintType paintType) {
        // A null paintType throws NullPointerException here, as any switch on a null enum does.
        switch (paintType) {
            case AIR_DRIED:
                this.patternPaint.setShader(null);
                // Gradient coordinates are fixed canvas positions scaled by density, not derived
                // from the measured radius, so they do not follow the circle's measured size or
                // position.
                LinearGradient lg = new LinearGradient(0, 0, 0, 140*density, new int[]{Color.WHITE, this.fillColor}, new float[]{0f, 0.5f}, Shader.TileMode.CLAMP);
                strokePaint.setShader(lg);
                break;
            case QUARTZ_METALLICS:
                this.patternPaint.setShader(null);
                LinearGradient lg2 = new LinearGradient(0, 0, 120*density, 140*density, new int[]{this.fillColor, Color.WHITE, this.fillColor}, new float[]{0.4f, 0.5f, 0.6f}, Shader.TileMode.CLAMP);
                strokePaint.setShader(lg2);
                break;
            case SPRAY_PAINT:
                this.patternPaint.setShader(null);
                RadialGradient rg = new RadialGradient(60*density, 70*density, 60*density, new int[]{PaintCircle.faintWhite, PaintCircle.halfWhite, Color.WHITE, Color.WHITE}, new float[]{0f, 0.6f, 0.9f, 1f}, Shader.TileMode.CLAMP);
                strokePaint.setShader(rg);
                break;
            case BRUSHED:
                this.strokePaint.setShader(null);
                this.strokePaint.setColor(this.fillColor);
                // BRUSHED keeps a flat fill and lays the repeating pigment bitmap over it through
                // patternPaint.
                BitmapShader bs = new BitmapShader(pigmentBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                patternPaint.setShader(bs);
                break;
            case CUSTOM_VISUALIZATION:
                this.patternPaint.setShader(null);
                RadialGradient rg2 = new RadialGradient(60*density, 70*density, 60*density, new int[]{this.fillColor, this.fillColor, Color.TRANSPARENT}, new float[]{0f, 0.4f, 1f}, Shader.TileMode.CLAMP);
                strokePaint.setShader(rg2);
                break;
            case ENAMEL_SOLVENT:
            default:
                // Clears both shaders so the circle falls back to the flat fillColor.
                this.patternPaint.setShader(null);
                this.strokePaint.setShader(null);
                this.strokePaint.setColor(fillColor);
                break;
        }
        this.requestLayout();
        this.invalidate();
    }

    public void setFillInCircle(boolean fillInCircle) {
        // All three circle paints switch style together so the shadow and overlay match the main
        // circle's shape.
        if (!fillInCircle) {
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.shadowPaint.setStyle(Paint.Style.STROKE);
            this.patternPaint.setStyle(Paint.Style.STROKE);
        }
        else {
            this.strokePaint.setStyle(Paint.Style.FILL);
            this.shadowPaint.setStyle(Paint.Style.FILL);
            this.patternPaint.setStyle(Paint.Style.FILL);
        }
        this.fillInCircle = fillInCircle;
        this.requestLayout();
        this.invalidate();
    }
}
