// Stand-in for the com.inqbarna.commonwidgets library (common widgets).
package com.inqbarna.commonwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image is drawn clipped to the largest circle centred in its content area.
 */
public class RoundedImageView extends ImageView {

    private final Path mClip = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final int left = getPaddingLeft();
        final int top = getPaddingTop();
        final int contentWidth = w - left - getPaddingRight();
        final int contentHeight = h - top - getPaddingBottom();
        mClip.reset();
        mClip.addCircle(left + contentWidth / 2f, top + contentHeight / 2f,
                Math.max(0, Math.min(contentWidth, contentHeight)) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
