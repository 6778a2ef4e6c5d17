/*
 * Runs a matching exercise: the list shows each statement followed by the answer choices, and the
 * user taps two rows to form a pair. Each statement row takes the object id of the answer at the
 * same index, and the two tapped ids go to the validator. The pair is marked correct or incorrect.
 * After a delay, a correct pair is disabled and a wrong pair is cleared. Once no enabled row
 * remains, the success dialog is shown. Help text from the exercise is exposed for binding when it
 * is not empty.
 */
package com.belvotia.teenstweens.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BR;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.util.Delayer;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExePairsVM extends BaseStandardExeVM {

    private String mHelp = "";
    /**
     * First and second taps of the pending pair; both go back to null when the delayed callback
     * runs or a new query starts.
     */
    private ChoiceVM mChoice1;
    private ChoiceVM mChoice2;
    private final Delayer mDelayer;

    public ExePairsVM(Exercise exercise, ActivityComponent activityComponent) {
        super(exercise, activityComponent);
        this.mDelayer = App.globals(activityComponent.getContext()).getDelayer();
        setChoiceViewType(ChoiceVM.ChoiceViewType.MULTI);
    }

    @Override
    protected void onChoiceClickedArrived(final ChoiceVM choiceModel) {
        if(mChoice1 == null) {
            //Just select the choice and returns
            choiceModel.setSelected(true);
            mChoice1 = choiceModel;
            return;
        } else if(mChoice2 != null) {
            return;
        }

        //Otherwise, it means we have two choices now.
        //Deselect the first choice if the user tapped again on it.
        if(mChoice1.equals(choiceModel)) {
            mChoice1.setSelected(false);
            mChoice1 = null;
            return;
        }

        mChoice2 = choiceModel;

        //Get the answer ids
        List<String> answers = Arrays.asList(mChoice1.getChoiceId(), mChoice2.getChoiceId());
        // The first tapped row's id comes first in the array, so a statement-then-answer tap and
        // an answer-then-statement tap reach the validator in different orders.
        final boolean correct = mValidator.validate(getCurrentQuery(), answers.toArray(new String[2]));

        mChoice1.setSelected(false);
        mChoice2.setSelected(false);
        if(correct) {
            mChoice1.setCorrect(true);
            mChoice2.setCorrect(true);
        } else {
            addError();
            mChoice1.setIncorrect(true);
            mChoice2.setIncorrect(true);
        }

        // The callback reads the fields rather than locals, so they must stay unchanged until it
        // runs; the guard on mChoice2 above keeps them fixed for that time.
        mDelayer.delay(Delayer.PAIRS_DELAY, new Delayer.DelayCallback() {
            @Override
            public void afterDelay() {
                if(correct) {
                    mChoice1.setCorrect(false);
                    mChoice2.setCorrect(false);
                    mChoice1.setEnabled(false);
                    mChoice2.setEnabled(false);
                    //Check if all the pairs have been matched
                    if(isFinal()) {
                        showDialogFromValidationResult(true);
                    }

                } else {
                    mChoice1.setIncorrect(false);
                    mChoice2.setIncorrect(false);
                }
                mChoice1 = null;
                mChoice2 = null;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending pair callback so it does not run after the model is gone.
        mDelayer.clearCallback();
    }

    @Override
    protected void onValidateClickedArrived() {
        //No validation, everything is made via choices
    }

    @Override
    protected void onNewExerciseQuery() {
        mChoice1 = null;
        mChoice2 = null;
    }

    /**
     * Example: statements S0,S1 and answers with ids a,b give rows (a,S0),(b,S1) followed by the
     * choices. The check throws if statements and choices differ in number.
     */
    @Override
    protected List<ChoiceVM> performItems(List<DataEntry> choices) {
        ExerciseQuery query = getCurrentQuery();

        String[] statements = query.getStatements();
        RealmList<DataEntry> answers = query.getAnswers();

        //We need to assign to each choice, the related statement by answer index
        if(statements.length != choices.size()) {
            throw new IllegalArgumentException("ExePairsVM should have the same choices and statements!");
        }
        List<DataEntry> statementsList = new ArrayList<>();
        //For each answer, we read the related element in statements array
        for(int i=0; i < answers.size(); i++) {
            DataEntry answer =  answers.get(i);
            String statement = statements[i];
            statementsList.add(new DataEntry(answer.getObjectId(), statement));
        }
        List<DataEntry> entries = new ArrayList<>();
        //Add first statements, then answers
        entries.addAll(statementsList);
        entries.addAll(choices);
        return super.performItems(entries);
    }

    /**
     * Reports whether every row is disabled; in this class only correct pairs disable rows, and an
     * empty list counts as final.
     */
    private boolean isFinal() {
        for(ChoiceVM vm : getAdapter().getItems()) {
            if(vm.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Bindable
    public String getHelp() {
        return mHelp;
    }

    @Override
    public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        if(exercise != null) {
            String help = exercise.getHelp();
            if(!TextUtils.isEmpty(help)) {
                mHelp = help;
                notifyPropertyChanged(BR.help);
            }
        }
    }
}
