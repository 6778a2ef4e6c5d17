package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.RankingsListFragmentBinding;
import com.belvotia.teenstweens.viewmodel.RankingsListVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;

import java.util.List;

/**
 * A page of the rankings pager. Rows may arrive before the view exists; the list model keeps them
 * until it is bound.
 */
public abstract class BaseRankingsListFragment extends Fragment {

    private final RankingsListVM mModel = new RankingsListVM();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RankingsListFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.rankings_list_fragment, container, false);
        binding.included.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.setModel(mModel);
        return binding.getRoot();
    }

    /**
     * An empty list shows the no-results view.
     */
    protected void showRankings(List<RowRankingVM> rowRankingVMS) {
        mModel.setData(rowRankingVMS);
    }
}
