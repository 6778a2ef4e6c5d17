/*
 * Builds the ordering exercise screen. It inflates the layout, gives the choices list a vertical
 * layout manager, and creates the exercise model through prepareModel. It then wires the action
 * button and the list view to the model before binding it.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeDragNDropBinding;
import com.belvotia.teenstweens.viewmodel.ExeDragNDropVM;

/**
 * Ordering exercise (UI4): the choices are dragged into order and checked.
 */
public class ExeDragNDropFragment extends BaseStandardExeFragment {

    /**
     * An empty public constructor lets the framework recreate the fragment, for example after a
     * configuration change.
     */
    public ExeDragNDropFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeDragNDropBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_drag_n_drop, container, false);
        // Choices are laid out in one column.
        binding.recyclerview.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The null first argument means the model starts with no exercise. prepareModel stores it
        // for the base class and registers this fragment as its listener.
        ExeDragNDropVM model = prepareModel(new ExeDragNDropVM(null, getActivityComponent()));
        model.setActionButtonHandler(binding.actionButtonLayout);
        // The model receives the list view itself, in addition to being set on the binding below.
        model.attachTo(binding.recyclerview.recyclerView);
        binding.setModel(model);
        return binding.getRoot();
    }
}
