package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeTrueFalseBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM;

/**
 * Swipe-card exercise (UI6): each card is swiped left or right to pick one of its two choices.
 */
public class ExeTrueFalseFragment extends BaseExeFragment {

    private ExeTrueFalseVM mModel;

    public ExeTrueFalseFragment() {
    }

    @Override
    protected BaseExeVM getExerciseVM() {
        // Null until onCreateView runs. The base class reads it in onViewCreated, onStop and
        // onDestroy, which all come later.
        return mModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeTrueFalseBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_true_false, container, false);
        // The binding gives the deck its adapter and swipe listener. The base onViewCreated then
        // hands the model the exercise, or the cached one when the view is rebuilt.
        mModel = new ExeTrueFalseVM(getActivity());
        mModel.setOnExerciseFinished(this);
        binding.setModel(mModel);
        return binding.getRoot();
    }
}
