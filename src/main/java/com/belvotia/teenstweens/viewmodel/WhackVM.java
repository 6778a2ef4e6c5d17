/*
 * Holds the state of one item in a whack-a-mole layout for data binding. startShowing and
 * startHiding move it to SHOWING or HIDING and raise a start flag that the view reacts to. The
 * view reports the end of each animation through the listener from getOnFinishAnimation, which
 * sets SHOWN or HIDDEN. A touch while not hidden disables the item and marks it correct or
 * incorrect from the current word. Reaching HIDDEN clears those marks and enables it again.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.WhackWord;
import com.belvotia.teenstweens.util.WhackTextView;

/**
 * WhacksA image view model
 * Saves the state of each wha mole {@link com.belvotia.teenstweens.R.layout#view_whacka_a_mole}
 */
public class WhackVM extends BaseObservable implements TypeMarker {

    /**
     * SHOWING and HIDING are set when an animation is requested, SHOWN and HIDDEN when the view
     * reports it finished; a new instance starts SHOWN.
     */
    public enum State {
        SHOWING, HIDING, SHOWN, HIDDEN
    }

    private boolean mStartShowing;
    private boolean mStartHiding;
    private WhackTextView.OnFinishAnimation mOnFinishAnimation;
    private boolean mTouched;
    private boolean mIncorrect;
    private boolean mCorrect;
    private boolean mEnabled;
    private WhackWord mWhackWord;
    private State mState;
    private String mText;
    private long mLastShownInMillis;

    /**
     * Starts disabled with empty text; resetStates, run when hiding finishes, enables it.
     */
    public WhackVM() {
        mStartShowing = false;
        mStartHiding = false;
        mTouched = false;
        mIncorrect = false;
        mCorrect = false;
        mEnabled = false;
        mText = "";
        mState = State.SHOWN;
    }


    @Bindable
    public boolean isStartShowing() {
        return mStartShowing;
    }

    public void startShowing() {
        // A second call while already SHOWING does nothing, so the view is not told to start
        // again.
        if (mState != State.SHOWING) {
            mState = State.SHOWING;
            this.mStartShowing = true;
            notifyPropertyChanged(BR.startShowing);
        }
    }

    @Bindable
    public String getText() {
        return mText;
    }

    /**
     * Unlike setNewWord, this does not notify the binding.
     */
    public void setText(String text) {
        this.mText = text;
    }

    @Bindable
    public boolean isStartHiding() {
        return mStartHiding;
    }

    public void startHiding() {
        if (mState != State.HIDING) {
            mState = State.HIDING;
            this.mStartHiding = true;
            notifyPropertyChanged(BR.startHiding);
        }
    }

    public WhackTextView.OnFinishAnimation getOnFinishAnimation() {
        // Created on first request and then reused, so every caller gets the same listener
        // instance.
        if (mOnFinishAnimation == null) {
            mOnFinishAnimation = new WhackTextView.OnFinishAnimation() {
                @Override
                public void onHidden() {
                    mState = State.HIDDEN;
                    // Hiding ends a round: the correct and incorrect marks are cleared and touches
                    // are enabled again.
                    resetStates();
                }

                @Override
                public void onShown() {
                    mState = State.SHOWN;
                    // Wall-clock time of the last completed show, exposed by getLastShownInMillis.
                    mLastShownInMillis = System.currentTimeMillis();
                }
            };
        }
        return this.mOnFinishAnimation;
    }

    /**
     * A touch while HIDDEN is ignored and leaves mTouched unchanged. setNewWord must have run
     * first, because the word's correctness is read. Setting false only clears the flag.
     */
    public void setTouched(boolean touched) {
        if (mTouched != touched) {
            if (touched) {
                if (mState.equals(State.HIDDEN)) {
                    return;
                }
                setEnabled(false);
                changeViewState(mWhackWord.correct);
            }
            this.mTouched = touched;
        }
    }

    public boolean isTouched() {
        return mTouched;
    }

    // Control response view
    private void changeViewState(boolean isCorrect) {
        if (isCorrect) {
            setCorrect(true);
        } else {
            setIncorrect(true);
        }
    }

    @Bindable
    public boolean isIncorrect() {
        return mIncorrect;
    }

    private void setIncorrect(boolean incorrect) {
        if (incorrect != this.mIncorrect) {
            this.mIncorrect = incorrect;
            notifyPropertyChanged(BR.incorrect);
        }
    }

    @Bindable
    public boolean isCorrect() {
        return mCorrect;
    }

    private void setCorrect(boolean correct) {
        if (correct != this.mCorrect) {
            this.mCorrect = correct;
            notifyPropertyChanged(BR.correct);
        }
    }

    /**
     * Also called from onHidden; each setter notifies only when its value changes.
     */
    public void resetStates() {
        setCorrect(false);
        setIncorrect(false);
        setEnabled(true);
    }

    public void setNewWord(WhackWord whackWord) {
        this.mWhackWord = whackWord;
        this.mText = whackWord.text;
        notifyPropertyChanged(BR.text);
    }

    public State getState() {
        return mState;
    }

    @Bindable
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled != mEnabled) {
            mEnabled = enabled;
            notifyPropertyChanged(BR.enabled);
        }
    }

    public boolean isWordCorrect() {
        return mWhackWord.correct;
    }

    public long getLastShownInMillis() {
        return mLastShownInMillis;
    }

    /**
     * The layout resource id doubles as the item type for the adapter.
     */
    @Override
    public int getItemType() {
        return R.layout.view_whacka_a_mole;
    }
}
