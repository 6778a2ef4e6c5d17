package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ActionButtonBinding;
import com.belvotia.teenstweens.databinding.ExeMultiOptionBinding;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

/**
 * Multiple-choice exercise (UI2): one or more choices are picked and checked. The fill-gaps and
 * match-image exercises play the same model in their own layouts.
 */
public class ExeMultiOptionFragment extends BaseStandardExeFragment {

    public ExeMultiOptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeMultiOptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_multi_option, container, false);
        // Choices are laid out in a two-column grid.
        binding.recyclerview.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.setModel(createModel(ChoiceVM.ChoiceViewType.COLS_2, binding.actionButtonLayout));
        return binding.getRoot();
    }

    protected ExeMultiOptionVM createModel(ChoiceVM.ChoiceViewType viewType, ActionButtonBinding actionButton) {
        ExeMultiOptionVM model = prepareModel(new ExeMultiOptionVM(null, getActivityComponent(), viewType));
        model.setActionButtonHandler(actionButton);
        return model;
    }
}
