package com.belvotia.teenstweens.viewmodel;

import androidx.databinding.BaseObservable;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.api.RankingResponse;

/**
 * View model for one ranking row. The values never change after creation, so none of the getters
 * is observable.
 */
public class RowRankingVM extends BaseObservable implements TypeMarker {

    private final RankingResponse mRanking;

    private RowRankingVM(RankingResponse ranking) {
        mRanking = ranking;
    }

    /**
     * The rating score must already be set on the response.
     */
    public static RowRankingVM from(RankingResponse ranking) {
        return new RowRankingVM(ranking);
    }

    /**
     * Position as text, for example "1".
     */
    public String getPosition() {
        return String.valueOf(mRanking.getPosition());
    }

    public String getName() {
        return mRanking.getName();
    }

    public String getScore() {
        return mRanking.getScore();
    }

    /**
     * The score as a number, set by RankingsVM.
     */
    public float getRating() {
        return mRanking.getRatingScore();
    }

    @Override
    public int getItemType() {
        return R.layout.row_ranking;
    }
}
