// Stand-in for the SwipeStack library (link.fls.swipestack).
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the views of an Adapter as a stack of cards, the card of the current position on top and
 * up to two following cards peeking out below it. Dragging the top card sideways past a third of
 * the stack's width, or flinging it sideways, swipes it out to that side: the listener hears the
 * card's adapter position, and onStackEmpty after the last card. A shorter, slower drag springs
 * back.
 */
public class SwipeStack extends FrameLayout {

    private static final int VISIBLE_CARDS = 3;
    private static final float SWIPE_THRESHOLD = 1f / 3f;
    private static final float MAX_ROTATION = 15f;
    private static final float SCALE_STEP = 0.05f;
    private static final float CARD_SPACING_DP = 8f;
    private static final long ANIMATION_DURATION = 300;
    private static final float FLING_DP_PER_SECOND = 1000f;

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

    private final float mCardSpacing;
    private final float mFlingVelocity;
    private float mDownX;
    private VelocityTracker mVelocityTracker;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildStack();
        }
    };

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCardSpacing = CARD_SPACING_DP * getResources().getDisplayMetrics().density;
        mFlingVelocity = FLING_DP_PER_SECOND * getResources().getDisplayMetrics().density;
    }

    /**
     * Shows this adapter's views from the current position. A binding without a model sets null.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        rebuildStack();
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    /**
     * Drops every card and builds the stack again from the current position.
     */
    private void rebuildStack() {
        removeAllViews();
        mCards.clear();
        fillStack();
    }

    /**
     * Adds cards under the stack until it holds VISIBLE_CARDS or the adapter runs out.
     */
    private void fillStack() {
        final int count = mAdapter == null ? 0 : mAdapter.getCount();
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

        if (toLeft) {
            mListener.onViewSwipedToLeft(position);
        } else {
            mListener.onViewSwipedToRight(position);
        }
        if (mCurrentPosition >= mAdapter.getCount()) {
            mListener.onStackEmpty();
        }
    }

    /**
     * Puts the dragged top card back in place.
     */
    private void resetTopCard() {
        mCards.get(0).animate()
                .translationX(0)
                .rotation(0)
                .setDuration(ANIMATION_DURATION);
    }

    /**
     * The cards take no touches, so the whole gesture comes here: a drag past the threshold swipes
     * to its side, and so does a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                return !mCards.isEmpty();
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.addMovement(ev);
                mCards.get(0).setTranslationX(dx);
                mCards.get(0).setRotation(MAX_ROTATION * dx / getWidth());
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.addMovement(ev);
                mVelocityTracker.computeCurrentVelocity(1000);
                final float vx = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                if (Math.abs(vx) > mFlingVelocity) {
                    swipeTopCard(vx < 0);
                } else if (Math.abs(dx) > getWidth() * SWIPE_THRESHOLD) {
                    swipeTopCard(dx < 0);
                } else {
                    resetTopCard();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                resetTopCard();
                break;
        }
        return true;
    }
}
