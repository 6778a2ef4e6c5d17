/*
 * Shows the pairs-matching exercise: inflates its data-binding layout, puts the choices in a
 * two-column grid and binds a pairs view model. The model is created with a null exercise and the
 * activity component. The base class's prepareModel returns the object that is bound, and the
 * fragment keeps no reference to it.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExePairsBinding;
import com.belvotia.teenstweens.viewmodel.ExePairsVM;

/**
 * Matching exercise (UI1): statements and choices are tapped in pairs.
 */
public class ExePairsFragment extends BaseStandardExeFragment {

    public ExePairsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExePairsBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_pairs, container, false);
        // Choices are laid out in a two-column grid.
        binding.recyclerview.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The model is built without an exercise. What gets bound is whatever prepareModel
        // returns.
        binding.setModel(prepareModel(new ExePairsVM(null, getActivityComponent())));
        return binding.getRoot();
    }
}
