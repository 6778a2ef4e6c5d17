// Stand-in for the com.inqbarna.commonwidgets library (common widgets).
package com.inqbarna.commonwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout kept square (ratio 1:1): as wide as it is given, and as tall, unless the height
 * given is smaller, which then sets both sides. Its one use in the layouts has a bounded width.
 */
public class ARatioFrameLayout extends FrameLayout {

    public ARatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            side = Math.min(side, MeasureSpec.getSize(heightMeasureSpec));
        }
        final int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
