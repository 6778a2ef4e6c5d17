package com.belvotia.teenstweens.viewmodel;

import android.net.Uri;

import androidx.databinding.Bindable;

import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;

/**
 * Single-answer exercise. The tapped choice's text is shown underlined where the statement's first
 * underscore was.
 */
public class ExeSingleOptionVM extends BaseStandardExeVM {

    /**
     * mGapIdx stays NO_VALUE until the statement is scanned. After that it holds the underscore
     * position, or -1 when there is none.
     */
    public static final int    NO_VALUE = -1;

	private ChoiceVM mCurrentChoice;
    private int mGapIdx = NO_VALUE;
    private String mCurrentWord;
    private Uri mImageUri;

    public ExeSingleOptionVM(Exercise exercise, ActivityComponent activityComponent, boolean matchImage) {
        super(exercise, activityComponent);
        if(matchImage) {
            setChoiceViewType(ChoiceVM.ChoiceViewType.SINGLE);
        }
    }

    @Override
    protected void onChoiceClickedArrived(ChoiceVM choice) {
        String choiceId = choice.getChoiceId();
        //Store temporary the current text if any
        String choiceText = choice.getText();
        //Replace a word with this text
        replaceGapWithWordIfNeeded(choiceText);
        // Re-tapping the current choice changes nothing. A different choice clears the previous
        // one's selection and incorrect mark.
        if(mCurrentChoice == null || !choiceId.equals(mCurrentChoice.getChoiceId())) {
            if(mCurrentChoice != null) {
                mCurrentChoice.setSelected(false);
                mCurrentChoice.setIncorrect(false);
            }
            choice.setSelected(true);
            mCurrentChoice = choice;
        }
    }

    private void replaceGapWithWordIfNeeded(String choiceText) {
        String statement = getCurrentStatement().toString();
        if(mGapIdx == NO_VALUE) {
            //Check for the first underscore, and cache it
            mGapIdx = statement.indexOf("_");
            if(mGapIdx != -1) {
                statement = statement.replace("_", "");
            }
        }

        if(mGapIdx != -1) {
            //If a word was yet substituted, replace it with the current
            if(mCurrentWord != null && statement.startsWith(mCurrentWord, mGapIdx)) {
                statement = statement.substring(0, mGapIdx) + statement.substring(mGapIdx + mCurrentWord.length());
            }
            mCurrentWord = choiceText;
            //Underline the text
            choiceText = "<u>" + choiceText + "</u>";
            StringBuilder sb = new StringBuilder();
            sb.append(statement);
            sb.insert(mGapIdx, choiceText);
            setCurrentStatement(sb.toString());
        }
    }

    @Override
    protected void onValidateClickedArrived() {
        //Validate the current selected position (if any is selected)
        if(mCurrentChoice != null && mCurrentChoice.isSelected()) {
            boolean result = mValidator.validate(getCurrentQuery(), mCurrentChoice.getChoiceId());
            // Clearing the selection means a second validate press takes the branch below. That
            // branch shows the failure again without counting another error.
            mCurrentChoice.setSelected(false);
            if(result) {
                mCurrentChoice.setCorrect(true);
            } else {
                addError();
                mCurrentChoice.setIncorrect(true);
            }
            showDialogFromValidationResult(result);
        } else if(mCurrentChoice != null && mCurrentChoice.isIncorrect()) {
            showDialogFromValidationResult(false);
        }
    }

	@Override
	protected void onNewExerciseQuery() {
		// Resetting mGapIdx makes the next tap rescan the new statement for its gap.
		mCurrentChoice = null;
        mCurrentWord = null;
        mGapIdx = NO_VALUE;
        retrieveImage();
	}

    @Override
    public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        if(exercise != null) {
            retrieveImage();
        }
    }

    private void retrieveImage() {
        ExerciseQuery query = getCurrentQuery();
        String imagePath = query.getQuestionImagePath();
        if(imagePath != null) {
            mImageUri = MediaUtil.getPicassoUri(imagePath);
            notifyPropertyChanged(BR.imageUri);
        }
    }

    @Bindable
    public Uri getImageUri() {
        return mImageUri;
    }
}
