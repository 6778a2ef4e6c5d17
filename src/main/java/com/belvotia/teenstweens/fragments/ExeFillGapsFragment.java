package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeFillGapsBinding;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;

/**
 * Fill-the-gap exercise (UI5): the picked choice is written into the statement's gap.
 */
public class ExeFillGapsFragment extends ExeMultiOptionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeFillGapsBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_fill_gaps, container, false);
        // Choices are laid out in a two-column grid.
        binding.recyclerview.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.setModel(createModel(ChoiceVM.ChoiceViewType.COLS_2, binding.actionButtonLayout));
        return binding.getRoot();
    }
}
