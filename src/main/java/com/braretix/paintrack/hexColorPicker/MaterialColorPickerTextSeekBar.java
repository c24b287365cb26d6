/*
 * Draws a number or fixed string above the thumb of an AppCompat seek bar. The constructor reads
 * size, color and override text from XML attributes, styles one Paint with them, and measures
 * "255" once. That single stored height sets both the extra top padding and the baseline used in
 * onDraw, which paints the label after the bar so it follows the thumb.
 */
package com.braretix.paintrack.hexColorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.braretix.paintrack.R;

/**
 * TextSeekBar is a custom SeekBar which allows you to draw a number next
 * to the SeekBar's thumb.
 */
public class MaterialColorPickerTextSeekBar extends AppCompatSeekBar {
    public final Paint textPaint;
    public final Rect textBounds;
    public int textColor;
    public float textSize;
    /**
     * When non-null, this string is drawn instead of the progress value; it is read again on every
     * draw.
     */
    public String overrideText;

    public MaterialColorPickerTextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.LINEAR_TEXT_FLAG);

        textBounds = new Rect();

        // Without attributes the fields keep Java defaults, so textColor and textSize are both 0.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MaterialColorPickerTextSeekBar);


            try {
                // Attribute indices follow the order of R.styleable.MaterialColorPickerTextSeekBar:
                // 0 is size, 1 is color, 2 is override text; reordering that array silently swaps
                // these.
                textColor = a.getColor(1, Color.BLACK);
                textSize = a.getDimension(0,
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP,
                                18f,
                                getResources().getDisplayMetrics()));
                overrideText = a.getString(2);
            } finally {
                a.recycle();
            }
        }

        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The bounds of "255" are the reference height for padding and baseline; they are not
        // remeasured when the drawn text changes.
        textPaint.getTextBounds("255", 0, 3, textBounds);

        // extra top padding for the text drawn above the thumb
        setPadding(getPaddingLeft(),
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (textBounds.height() * 0.6), getResources().getDisplayMetrics()),
                getPaddingRight(),
                getPaddingBottom());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String textToDraw = overrideText != null ? overrideText : String
                .valueOf(getProgress());
        // The text is centred on the thumb's left edge shifted by the left padding, with its
        // baseline at a quarter of the top padding plus the reference height; e.g. padding 48 and
        // height 40 put the baseline at y 52.
        canvas.drawText(textToDraw, getThumb().getBounds().left
                        + getPaddingLeft(),
                (getPaddingTop() >> 2) + textBounds.height(), textPaint);
    }
}
