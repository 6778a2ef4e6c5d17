package com.belvotia.teenstweens.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Accumulates exercise totals for a season, with one counter per term in the order terms are
 * added.
 */
public class Stats {

    private static class Counters {
        int total;
        int solved;
    }

    private List<Counters> mCounters = new ArrayList<>(); // only the first 3 terms count for the overall progress
    private int mNumTerms;

    private int mTotalExercises;
    private int mSolvedExercises;

    private Counters mCurrentCounter;

    Stats() {}

    /**
     * Starts a new per-term counter. It must be called before addExercises, which writes to the
     * latest counter.
     */
    void addTerms(int num) {
        mNumTerms += num;
        // reset with the new term
        mCurrentCounter = new Counters();
        mCounters.add(mCurrentCounter);
    }

    void addExercises(int total, int solved) {
        mCurrentCounter.total += total;
        mCurrentCounter.solved += solved;

        mTotalExercises += total;
        mSolvedExercises += solved;
    }

    public int getNumTerms() {
        return mNumTerms;
    }

    /**
     * Averages solved/total over the first three terms and always divides by 3, so missing terms
     * and terms without exercises count as 0. For example, one term with 5 of 10 gives 0.5 / 3 ≈ 0.167.
     */
    public float getOverallProgress() {
        final int NUM = 3;
        float[] counts = new float[NUM];
        Arrays.fill(counts, 0.0f);
        for (int i = 0; i < NUM; ++i) {
            if (mCounters.size() > i) {
                Counters c = mCounters.get(i);
                counts[i] = c.total > 0 ? ((float)c.solved) / ((float)c.total) : 0.0f;
            }
        }

        float result = 0;
        for (int i = 0; i < NUM; ++i) {
            result += counts[i];
        }

        result = result / NUM;

        return result;
    }
}
