/*
 * School page of the rankings pager: school rows arrive through the
 * RankingsVM.SchoolRankingProvider callback, and the base class's shared list display shows them.
 */
package com.belvotia.teenstweens.fragments;

import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;

import java.util.List;

/**
 * School page of the rankings pager.
 */
public class SchoolRankingsFragment extends BaseRankingsListFragment implements RankingsVM.SchoolRankingProvider {

    public static SchoolRankingsFragment newInstance() {
        return new SchoolRankingsFragment();
    }

    @Override
    public void onNewSchoolRankings(List<RowRankingVM> rowRankingVMS) {
        showRankings(rowRankingVMS);
    }
}
