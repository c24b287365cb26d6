/*
 * Lets a ViewPager take the height of its tallest page plus its title strip whenever the parent
 * does not fix the height.
 */
package com.braretix.paintrack.standardComponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // unless the height is fixed, wrap the tallest page plus the title strip
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;

            int titleStripMaxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);

                // Each child is measured with unspecified height so it reports its natural height
                // rather than the pager's.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (child instanceof PagerTitleStrip) {
                    // A title strip's height is kept apart and added once; with several strips,
                    // the last one measured counts.
                    titleStripMaxHeight = h;
                } else if (h > height)  {
                    height = h;
                }
            }
            height += titleStripMaxHeight;

            // For example, pages of 300 and 420 px and a 48 px strip give an exact height of 468.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
