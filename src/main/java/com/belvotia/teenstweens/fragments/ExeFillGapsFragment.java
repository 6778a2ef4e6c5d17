package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeFillGapsBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.BaseStandardExeVM;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

/**
 * Fill-the-gap exercise (UI5): the picked choice is written into the statement's gap.
 */
public class ExeFillGapsFragment extends BaseExeFragment {

    private ExeMultiOptionVM mModel;

    public ExeFillGapsFragment() {
    }

    @Override
    protected BaseExeVM getExerciseVM() {
        // Null until onCreateView runs. The base class reads it in onViewCreated, onStop and
        // onDestroy, which all come later.
        return mModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeFillGapsBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_fill_gaps, container, false);
        // Choices are laid out in a two-column grid.
        binding.recyclerview.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The model starts without an exercise, since it reports each new query to the callback
        // set below. The base onViewCreated then hands it the exercise, or the cached one when the
        // view is rebuilt.
        mModel = new ExeMultiOptionVM(null, getActivityComponent(), ChoiceVM.ChoiceViewType.COLS_2);
        mModel.setOnExerciseFinished(this);
        mModel.setActionButtonHandler(binding.actionButtonLayout);
        mModel.setListener(new BaseStandardExeVM.OnWrongAnswersListener() {
            @Override
            public void onWronsAnswers() {
                startAudio();
            }
        });
        binding.setModel(mModel);
        return binding.getRoot();
    }
}
