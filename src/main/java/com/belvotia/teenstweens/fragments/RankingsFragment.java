package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.bindings.CirclePageIndicatorBinding;
import com.belvotia.teenstweens.databinding.RankingsFragmentBinding;
import com.belvotia.teenstweens.viewmodel.RankingsVM;

/**
 * Rankings screen: a pager with the school and group pages, the week/term tabs and the arrows.
 */
public class RankingsFragment extends Fragment {

    private RankingsVM mModel;

    public static RankingsFragment newInstance() {
        return new RankingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RankingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.rankings_fragment, container, false);
        // The pages are children of this fragment. The view model is released in onDestroyView.
        mModel = new RankingsVM(getContext(), getChildFragmentManager());
        binding.setModel(mModel);
        CirclePageIndicatorBinding.bindSelectedPage(binding.pageindicator, binding.viewpager,
                mModel.getPagerAdapter(), 0);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mModel.onDestroy();
    }
}
