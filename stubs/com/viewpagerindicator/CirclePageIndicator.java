// Stand-in for the ViewPagerIndicator library (com.viewpagerindicator).
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws one circle per page of its ViewPager, in a row centred in the view. The circles of the
 * pages that are not current are filled with the page colour; the current page's circle and all
 * outlines are white.
 */
public class CirclePageIndicator extends View {

    private static final float RADIUS_DP = 4f;
    private static final float STROKE_DP = 1f;

    private final float mRadius;
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    /**
     * Follows the pager, then hands each event on to the listener set with
     * setOnPageChangeListener.
     */
    private final ViewPager.OnPageChangeListener mPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            invalidate();
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(STROKE_DP * density);
        mPaintStroke.setColor(Color.WHITE);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(Color.WHITE);
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(Color.TRANSPARENT);
    }

    /**
     * Follows this pager from now on, in place of any previous one. The pager keeps its own page.
     * Calling it again with the same pager picks up a new adapter's page count.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPagerListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPagerListener);
        requestLayout();
        invalidate();
    }

    /**
     * Moves the pager to this page, which marks it.
     */
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setPageColor(int pageColor) {
        mPaintPageFill.setColor(pageColor);
        invalidate();
    }

    private int getPageCount() {
        if (mViewPager == null) {
            return 0;
        }
        final PagerAdapter adapter = mViewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * Circle centres are three radii apart.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getPageCount();
        final float stroke = mPaintStroke.getStrokeWidth();
        final int wanted = count == 0 ? 0
                : (int) Math.ceil(2 * mRadius * count + mRadius * (count - 1) + stroke);
        final int width = resolveSize(getPaddingLeft() + getPaddingRight() + wanted, widthMeasureSpec);
        final int height = resolveSize(
                getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * mRadius + stroke), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = getPageCount();
        if (count == 0) {
            return;
        }
        final float step = 3 * mRadius;
        final float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final float rowWidth = 2 * mRadius + step * (count - 1);
        final float firstX = getPaddingLeft() + (contentWidth - rowWidth) / 2f + mRadius;
        final float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            final float cx = firstX + i * step;
            if (i == mViewPager.getCurrentItem()) {
                canvas.drawCircle(cx, cy, mRadius, mPaintFill);
            } else {
                canvas.drawCircle(cx, cy, mRadius, mPaintPageFill);
                canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
            }
        }
    }
}
