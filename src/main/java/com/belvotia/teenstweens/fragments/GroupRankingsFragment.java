/*
 * Group page of the rankings pager: group rows arrive through the RankingsVM.GroupRankingProvider
 * callback, and the base class's shared list display shows them.
 */
package com.belvotia.teenstweens.fragments;

import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;

import java.util.List;

/**
 * Group page of the rankings pager.
 */
public class GroupRankingsFragment extends BaseRankingsListFragment implements RankingsVM.GroupRankingProvider {

    public static GroupRankingsFragment newInstance() {
        return new GroupRankingsFragment();
    }

    @Override
    public void onNewGroupRankings(List<RowRankingVM> rowRankingVMS) {
        showRankings(rowRankingVMS);
    }
}
