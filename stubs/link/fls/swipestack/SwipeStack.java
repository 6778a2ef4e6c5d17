// Stand-in for the SwipeStack library (link.fls.swipestack).
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the views of an Adapter as a stack of cards, the card of the current position on top and
 * up to two following cards peeking out below it. Dragging the top card sideways past a third of
 * the stack's width, or flinging it, swipes it out to that side: the listener hears the card's
 * adapter position, and onStackEmpty after the last card. A shorter drag springs back.
 */
public class SwipeStack extends ViewGroup {

    private static final int VISIBLE_CARDS = 3;
    private static final float SWIPE_THRESHOLD = 1f / 3f;
    private static final float MAX_ROTATION = 15f;
    private static final float SCALE_STEP = 0.05f;
    private static final float CARD_SPACING_DP = 8f;
    private static final long ANIMATION_DURATION = 300;
    /**
     * Slowest release, in dp per second, that counts as a fling.
     */
    private static final float MIN_FLING_DP = 1000f;

    /**
     * Hears the cards swiped out, by adapter position.
     */
    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    private Adapter mAdapter;
    private SwipeStackListener mListener;
    /**
     * Adapter position of the top card.
     */
    private int mCurrentPosition;
    /**
     * The cards in the stack, top first. A card being swiped out is no longer here.
     */
    private final List<View> mCards = new ArrayList<>();

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final float mCardSpacing;
    private VelocityTracker mVelocityTracker;
    private boolean mDragging;
    private float mDownX;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildStack();
        }

        @Override
        public void onInvalidated() {
            rebuildStack();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinFlingVelocity = Math.round(MIN_FLING_DP * density);
        mCardSpacing = CARD_SPACING_DP * density;
    }

    /**
     * Shows this adapter's views from its first position.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mCurrentPosition = 0;
        rebuildStack();
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /**
     * Drops every card and builds the stack again from the current position.
     */
    private void rebuildStack() {
        removeAllViews();
        mCards.clear();
        mDragging = false;
        fillStack();
    }

    /**
     * Adds cards under the stack until it holds VISIBLE_CARDS or the adapter runs out.
     */
    private void fillStack() {
        final int count = getCount();
        while (mCards.size() < VISIBLE_CARDS && mCurrentPosition + mCards.size() < count) {
            final View card = mAdapter.getView(mCurrentPosition + mCards.size(), null, this);
            mCards.add(card);
            // Child 0 is drawn first, so the deepest card goes at the bottom.
            addView(card, 0);
        }
        for (int i = 0; i < mCards.size(); i++) {
            final View card = mCards.get(i);
            card.setTranslationY(i * mCardSpacing);
            card.setScaleX(1f - i * SCALE_STEP);
            card.setScaleY(1f - i * SCALE_STEP);
        }
    }

    /**
     * Swipes the top card out to one side, then reports it.
     */
    private void swipeTopCard(boolean toLeft) {
        if (mCards.isEmpty()) {
            return;
        }
        final View top = mCards.remove(0);
        final int position = mCurrentPosition++;
        final float distance = getWidth() + top.getWidth();
        top.animate()
                .translationX(toLeft ? -distance : distance)
                .rotation(toLeft ? -MAX_ROTATION : MAX_ROTATION)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(top);
                    }
                });
        fillStack();

        if (mListener != null) {
            if (toLeft) {
                mListener.onViewSwipedToLeft(position);
            } else {
                mListener.onViewSwipedToRight(position);
            }
            if (mCurrentPosition >= getCount()) {
                mListener.onStackEmpty();
            }
        }
    }

    /**
     * Puts the dragged top card back in place.
     */
    private void resetTopCard() {
        if (!mCards.isEmpty()) {
            mCards.get(0).animate()
                    .translationX(0)
                    .rotation(0)
                    .setDuration(ANIMATION_DURATION);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Taken over from the card once the finger has moved sideways.
                return mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return startDrag(ev);
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                mVelocityTracker.addMovement(ev);
                final View top = mCards.get(0);
                final float dx = ev.getX() - mDownX;
                top.setTranslationX(dx);
                top.setRotation(getWidth() == 0 ? 0 : MAX_ROTATION * dx / getWidth());
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    return false;
                }
                mVelocityTracker.addMovement(ev);
                endDrag(ev.getX() - mDownX);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    stopTracking();
                    resetTopCard();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        if (mCards.isEmpty()) {
            mDragging = false;
            return false;
        }
        mDragging = true;
        mDownX = ev.getX();
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
        return true;
    }

    /**
     * A drag past the threshold, or a fling of more than the touch slop, swipes to its side.
     */
    private void endDrag(float dx) {
        mVelocityTracker.computeCurrentVelocity(1000);
        final float vx = mVelocityTracker.getXVelocity();
        stopTracking();
        final float threshold = getWidth() * SWIPE_THRESHOLD;
        final boolean fling = Math.abs(vx) > mMinFlingVelocity && Math.abs(dx) > mTouchSlop
                && Math.signum(vx) == Math.signum(dx);
        if (dx < -threshold || (fling && dx < 0)) {
            swipeTopCard(true);
        } else if (dx > threshold || (fling && dx > 0)) {
            swipeTopCard(false);
        } else {
            resetTopCard();
        }
    }

    private void stopTracking() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * A card without layout params of its own fills the stack.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), childWidthSpec, childHeightSpec);
        }
    }

    /**
     * Each card is centred in the content area.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final int w = child.getMeasuredWidth();
            final int h = child.getMeasuredHeight();
            final int left = getPaddingLeft() + (contentWidth - w) / 2;
            final int top = getPaddingTop() + (contentHeight - h) / 2;
            child.layout(left, top, left + w, top + h);
        }
    }
}
