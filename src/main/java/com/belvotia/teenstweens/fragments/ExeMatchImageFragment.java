/*
 * Builds the image-matching screen. It inflates its own layout, gives the choices list a vertical
 * layout manager, and uses the inherited createModel to make a model with single-column choices
 * wired to the action button.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeMatchImageBinding;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;

/**
 * Image exercise (UI7): the choice that matches the query's image is picked.
 */
public class ExeMatchImageFragment extends ExeMultiOptionFragment {

    /**
     * Replaces the parent's onCreateView entirely, so the parent's layout and two-column grid are
     * never built for this screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExeMatchImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.exe_match_image, container, false);
        // Choices are laid out in one column.
        binding.recyclerview.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // SINGLE goes with the one-column manager above, just as the parent pairs COLS_2 with its
        // two-column grid.
        binding.setModel(createModel(ChoiceVM.ChoiceViewType.SINGLE, binding.actionButtonLayout));
        return binding.getRoot();
    }
}
