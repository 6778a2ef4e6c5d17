/*
 * A choice text view that pops up and drops down like a whack-a-mole target, sliding vertically by
 * 80% of its own height over 300 ms. A registered OnFinishAnimation listener hears onShown or
 * onHidden when the matching animation ends, which lets the game sequence its next step.
 */
package com.belvotia.teenstweens.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class WhackTextView extends ChoiceTextView{

    private TranslateAnimation mHideAnim;
    private Animation mShowAnim;
    private OnFinishAnimation mListener;

    public WhackTextView(Context context) {
        super(context);
    }

    public WhackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts 80% of the height lower and ends in place; fill-before applies the lowered start
        // offset at once so the text rises into view.
        mShowAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, 0.8f,Animation.RELATIVE_TO_SELF, 0f);
        mShowAnim.setDuration(300);
        mShowAnim.setFillBefore(true);
        mShowAnim.setFillEnabled(true);
        mShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mListener != null)
                    mListener.onShown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Moves from its place to 80% lower, and fill-after keeps it lowered once done so it stays
        // hidden until shown again.
        mHideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF, 0.8f);
        mHideAnim.setDuration(300);
        mHideAnim.setFillAfter(true);
        mHideAnim.setFillBefore(true);
        mHideAnim.setFillEnabled(true);
        mHideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mListener != null)
                    mListener.onHidden();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Attaches the hide animation to the view at construction.
        setAnimation(mHideAnim);
    }

    /**
     * The flag lets callers pass a condition directly; false starts nothing, so no listener call
     * follows.
     */
    public void startShowing(boolean show) {
        if(show)
            startAnimation(mShowAnim);
    }

    public void startHiding(boolean hide) {
        if(hide)
            startAnimation(mHideAnim);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null silences the callbacks.
     */
    public void setOnFinishAnimation(OnFinishAnimation listener) {
        mListener = listener;
    }

    public interface OnFinishAnimation {
        void onShown();
        void onHidden();
    }
}
