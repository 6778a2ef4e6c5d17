// Stand-in for the com.inqbarna.commonwidgets library (common widgets).
package com.inqbarna.commonwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height follows its width at a fixed ratio (1:1). When the width is not
 * constrained but the height is, the width follows the height instead.
 */
public class ARatioFrameLayout extends FrameLayout {

    /**
     * Height divided by width.
     */
    private static final float RATIO = 1f;

    public ARatioFrameLayout(Context context) {
        super(context);
    }

    public ARatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * RATIO);
            if (heightMode != MeasureSpec.UNSPECIFIED && height > MeasureSpec.getSize(heightMeasureSpec)) {
                // Too tall for the room given: shrink both to keep the ratio.
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = Math.round(height / RATIO);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (heightMode != MeasureSpec.UNSPECIFIED) {
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.round(height / RATIO), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
