/*
 * Drives a multiple-choice exercise in which the expected number of picks is the size of the
 * current query's answer list. Each tap updates a list of picked ids. With exactly one answer, a
 * new tap replaces the previous pick; otherwise taps toggle picks up to that count. Validation
 * sends the picked ids to the validator, and onAnswersCorrect then marks the right rows and the
 * wrongly picked rows. The answer count, the single-option flag and the question image are
 * refreshed on a new exercise and on each new query.
 */
package com.belvotia.teenstweens.viewmodel;

import android.net.Uri;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;

import java.util.ArrayList;
import java.util.List;

public class ExeMultiOptionVM extends BaseMultiChoiceVM {

	/**
	 * Number of answers the current query expects; it caps multi selections and decides
	 * single-option mode.
	 */
	private int mAnswersSize;
	private ChoiceVM mSingleChoiceSelected;
	private List<String> mCurrentChoices;
	private boolean mSingleOption;
	private Uri mImageUri;

	public ExeMultiOptionVM(Exercise exercise, ActivityComponent activityComponent, ChoiceVM.ChoiceViewType type) {
		super(exercise, activityComponent);
		setChoiceViewType(type);
		this.mCurrentChoices = new ArrayList<>();
	}

	@Override
    protected void onNewExerciseQuery() {
        reset();
    }

    @Override
	protected void onChoiceClickedArrived(ChoiceVM choice) {
		String newChoiceId = choice.getChoiceId();
		if(mSingleOption) {
			//Discard if is already selected, do nothing!
			if(!mCurrentChoices.contains(newChoiceId)) {
				if(mSingleChoiceSelected != null) {
					mSingleChoiceSelected.setSelected(false);
					mSingleChoiceSelected.setCorrect(false);
					mSingleChoiceSelected.setIncorrect(false);
				}
				mCurrentChoices.clear();
				mCurrentChoices.add(newChoiceId);
			}
			choice.setSelected(true);
			mSingleChoiceSelected = choice;
		} else {
			// Example with two expected answers: after picking A and B, a tap on C is ignored,
			// while a tap on A removes it and frees a slot.
			if(mCurrentChoices.contains(newChoiceId)) {
				choice.setSelected(false);
				mCurrentChoices.remove(newChoiceId);
			} else if(mCurrentChoices.size() == mAnswersSize) {
				//Do nothing, the user alread capped his max selections.
				return;
			} else {
				mCurrentChoices.add(newChoiceId);
				choice.setSelected(true);
			}
		}
		// Any tap that gets this far clears earlier correct or incorrect marks on the tapped row.
		choice.setCorrect(false);
		choice.setIncorrect(false);
	}

	@Override
	protected boolean shouldEnableValidator() {
		// True only when exactly as many choices are picked as the query has answers.
		return mAnswersSize == mCurrentChoices.size();
	}

	@Override
	protected void onValidateClickedArrived() {
		if(mCurrentChoices.size() > 0) {
			boolean result = mValidator.validate(getCurrentQuery(), mCurrentChoices.toArray(new String[0]));
			showDialogFromValidationResult(result);
			if(!result) {
				addError();
			}
		} else {
			Toast.makeText(mContext, "Please select at least an answer", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Clears every row's selection and marks every correct answer as correct, whether it was
	 * picked or not. Picked ids outside the correct list are marked incorrect. For correct A,B and
	 * picks A,C, rows A and B turn correct and C turns incorrect.
	 */
	@Override
	public void onAnswersCorrect(List<String> correctAnswers) {
		List<String> wrongChoices = new ArrayList<>();
		wrongChoices.addAll(mCurrentChoices);
		wrongChoices.removeAll(correctAnswers);

		for(ChoiceVM vm : getAdapter().getItems()) {
			vm.setSelected(false);
			String id = vm.getChoiceId();
			if(correctAnswers.contains(id)) {
				vm.setCorrect(true);
			} else if(wrongChoices.contains(id)) {
				vm.setIncorrect(true);
			}
		}
	}

	@Override
	public void onNewExercise(Exercise exercise) {
		super.onNewExercise(exercise);
		if(exercise != null) {
			ExerciseQuery query = exercise.getQuestions().get(0);
			mAnswersSize = query.getAnswers().size();
			mSingleOption = (mAnswersSize == 1);
			retrieveImage();
		}
	}

	private void reset() {
        mCurrentChoices.clear();
        ExerciseQuery query = getCurrentQuery();
        mAnswersSize = query.getAnswers().size();
        mSingleOption = (mAnswersSize == 1);
        retrieveImage();
    }

	private void retrieveImage() {
		ExerciseQuery query = getCurrentQuery();
		String imagePath = query.getQuestionImagePath();
		// With no image path, the previous Uri is kept and no change is notified.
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
