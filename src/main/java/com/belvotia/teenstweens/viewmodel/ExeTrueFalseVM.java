/*
 * Presents a deck of swipeable cards, one per exercise question. A left swipe picks the question's
 * first choice and a right swipe its second. Each swipe validates that choice, shows a shared
 * image toast for right or wrong, and counts errors. The left and right labels then move to the
 * next card's choices. After the last card, a rating is computed from the error count and the
 * exercise finishes after a delay. onNewExercise must run before any swipe, since it fills the
 * adapter, creates the validator and sets the first labels.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.adapters.SwipeDeckAdapter;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Validator;
import com.belvotia.teenstweens.data.ValidatorFactory;
import com.belvotia.teenstweens.databinding.ToastViewBinding;
import com.belvotia.teenstweens.util.Delayer;

import io.realm.RealmList;

import java.util.List;

import link.fls.swipestack.SwipeStack;

public class ExeTrueFalseVM extends BaseExeVM {

    /**
     * Indexes into a card's choice list: LEFT is the first choice and RIGHT the second, used both
     * for the labels and for the swiped answer.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private Toast mToast;
    private Delayer mDelayer;
    private SwipeDeckAdapter mAdapter;
    private String mLeftText;
    private String mRightText;
    private boolean mTrueFalse;
    private Validator mValidator;
	/**
	 * Wrong swipes across the whole deck; it is only ever increased here and feeds the final
	 * rating.
	 */
	private int mErrorCount;
    private Context mContext;
    private ToastViewBinding mToastBinding;

    private SwipeStack.SwipeStackListener mSwipeStackListener = new SwipeStack.SwipeStackListener() {
		@Override
		public void onViewSwipedToLeft(int position) {
            onSwipeDone(position, LEFT);
		}
		@Override
		public void onViewSwipedToRight(int position) {
            onSwipeDone(position, RIGHT);
		}
		@Override
		public void onStackEmpty() {}

        // position is the swiped card's adapter index, and choiceIndex picks which choice is validated.
        private void onSwipeDone(int position, int choiceIndex) {
            // The card's query is looked up by adapter position, so position must still index the
            // card just swiped.
            ExerciseQuery query = mAdapter.getItem(position)
                    .getExerciseQuery();
            RealmList<DataEntry> choices = query.getChoices();
            boolean correct = mValidator.validate(query, choices.get(choiceIndex).getObjectId());
            int resourceId;
            if(correct) {
                //User correctly chose the answer
                resourceId = R.drawable.toast_correct;
            } else {
                resourceId = R.drawable.toast_wrong;
                //User incorrectly chose the answer
                mErrorCount++;
            }
            // The same toast view is reused for every swipe, so only its image is swapped and the
            // binding refreshed before showing.
            mToastBinding.setImageResource(resourceId);
            mToastBinding.notifyChange();
            mToast.show();

            //Check if it is the last element of the stack
            if(mAdapter.getCount() == (position + 1)) {
                final int finalScore = ValidatorFactory.calculateRating(mErrorCount, 1);
                // The delayer is fetched only here, so onDestroy has a callback to clear only
                // after the last card has been swiped.
                mDelayer = App.globals(mContext).getDelayer();
                //Let the user show the toast for a bit of time...
                mDelayer.delay(Delayer.EXE_COMPLETED_DELAY, new Delayer.DelayCallback() {
                    @Override
                    public void afterDelay() {
                        onExerciseFinished(finalScore);
                        mToast.cancel();
                    }
                });
            } else {
                //Set only the next choices, since this was already performed
                updateTextViews(position + 1);
            }
        }
	};

    public ExeTrueFalseVM(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The toast's custom view is inflated once with no parent and attached through setView,
        // and that one Toast object is shown on every swipe.
        mToastBinding = DataBindingUtil
                .inflate(inflater, R.layout.toast_view, null, false);
        mToastBinding.setImageResource(R.drawable.basketball_happy_big);
        mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(mToastBinding.getRoot());
        mAdapter = new SwipeDeckAdapter(mContext);
        mErrorCount = 0;
        mTrueFalse = false;
    }

    public SwipeStack.SwipeStackListener getSwipeStackListener() {
		return mSwipeStackListener;
	}

    @Override
	public void onNewExercise(Exercise exercise) {
		super.onNewExercise(exercise);
		if(exercise != null) {
            List<TrueFalseChoiceVM> choices = TrueFalseChoiceVM.from(exercise.getQuestions());
            mAdapter.setData(choices);
            mValidator = ValidatorFactory.newValidator(exercise);
            updateTextViews(0);
        }
    }

    /**
     * Reads choices 0 and 1 of the card at position, so each question needs at least two choices.
     */
    private void updateTextViews(int position) {
        ExerciseQuery query = mAdapter.getItem(position)
                .getExerciseQuery();
        RealmList<DataEntry> choices = query.getChoices();
        setLeftText(choices.get(LEFT).getValue());
        setRightText(choices.get(RIGHT).getValue());
    }

    public SwipeDeckAdapter getAdapter() {
		return mAdapter;
	}

    @Bindable
    public boolean isTrueFalse() {
        return mTrueFalse;
    }

    @Bindable
    public String getLeftText() {
        return mLeftText;
    }

    @Bindable
    public String getRightText() {
        return mRightText;
    }

    /**
     * Notifies only when the text changes; a null value throws on the equals call.
     */
    public void setLeftText(String value){
        if(!value.equals(mLeftText)) {
            mLeftText = value;
            notifyPropertyChanged(BR.leftText);
        }
    }

    public void setRightText(String value){
        if(!value.equals(mRightText)) {
            mRightText = value;
        }
        notifyPropertyChanged(BR.rightText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mDelayer != null) {
            mDelayer.clearCallback();
        }
    }
}
