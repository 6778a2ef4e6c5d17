package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeDragNDropBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.BaseStandardExeVM;
import com.belvotia.teenstweens.viewmodel.ExeDragNDropVM;

/**
 * Ordering exercise (UI4): the choices are dragged into order and checked.
 */
public class ExeDragNDropFragment extends BaseExeFragment {

    private ExeDragNDropVM mModel;

    public ExeDragNDropFragment() {
    }

    @Override
    protected BaseExeVM getExerciseVM() {
        // Null until onCreateView runs. The base class reads it in onViewCreated, onStop and
        // onDestroy, which all come later.
        return mModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeDragNDropBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_drag_n_drop, container, false);
        // Choices are laid out in one column.
        binding.recyclerview.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The model starts without an exercise, since it reports each new query to the callback
        // set below. The base onViewCreated then hands it the exercise, or the cached one when the
        // view is rebuilt.
        mModel = new ExeDragNDropVM(null, getActivityComponent());
        mModel.setOnExerciseFinished(this);
        mModel.setActionButtonHandler(binding.actionButtonLayout);
        mModel.setListener(new BaseStandardExeVM.OnWrongAnswersListener() {
            @Override
            public void onWronsAnswers() {
                startAudio();
            }
        });
        mModel.attachTo(binding.recyclerview.recyclerView);
        binding.setModel(mModel);
        return binding.getRoot();
    }
}
