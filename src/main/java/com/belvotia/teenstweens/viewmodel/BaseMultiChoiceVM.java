package com.belvotia.teenstweens.viewmodel;

import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ValidatorFactory;

import java.util.List;

/**
 * Choice exercise that shows the right answers after each validation, right or wrong.
 */
public abstract class BaseMultiChoiceVM extends BaseStandardExeVM {

    public BaseMultiChoiceVM(Exercise exercise, ActivityComponent component) {
        super(exercise, component);
    }

    /**
     * Called after each validation with the object ids of the current query's answers.
     */
    public abstract void onAnswersCorrect(List<String> correctAnswers);

    @Override
    protected void onResultDialogDismissed(boolean exerciseResult) {
        super.onResultDialogDismissed(exerciseResult);
        onAnswersCorrect(ValidatorFactory.getAnswerIds(getCurrentQuery()));
    }
}
