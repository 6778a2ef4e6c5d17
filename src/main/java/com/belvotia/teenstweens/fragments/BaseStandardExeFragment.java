package com.belvotia.teenstweens.fragments;

import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.BaseStandardExeVM;

/**
 * Base of the exercises played by a BaseStandardExeVM: the model reports to this screen, and too
 * many wrong answers start the wrong answers dialog.
 */
public abstract class BaseStandardExeFragment extends BaseExeFragment
        implements BaseStandardExeVM.OnWrongAnswersListener {

    private BaseStandardExeVM mModel;

    @Override
    protected BaseExeVM getExerciseVM() {
        // Null until onCreateView runs. The base class reads it in onViewCreated, onStop and
        // onDestroy, which all come later.
        return mModel;
    }

    /**
     * Called from onCreateView. The model starts without an exercise, since it reports each new
     * query to the callback set here. The base onViewCreated then hands it the exercise, or the
     * cached one when the view is rebuilt.
     */
    protected <T extends BaseStandardExeVM> T prepareModel(T model) {
        mModel = model;
        model.setOnExerciseFinished(this);
        model.setListener(this);
        return model;
    }

    @Override
    public void onWrongAnswers() {
        startAudio();
    }
}
