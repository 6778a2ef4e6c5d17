package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.fragments.ScoreExeFragment;

/**
 * Hosts ScoreExeFragment, which saves the score and finishes this activity. The exercise screen
 * that started it finishes on any result.
 */
public class ScoreExeActivity extends BaseToolbarActivity {
    private static final String FRAG_ARGS = "com.belvotia.teenstweens.activities.ScoreExeActivity.FRAG_ARGS";

    /**
     * args come from ScoreExeFragment.createArguments and are passed to the fragment unchanged.
     */
    public static Intent getCallingIntent(Context context, Bundle args){
        Intent intent = new Intent(context, ScoreExeActivity.class);
        intent.putExtra(FRAG_ARGS, args);
        return intent;
    }

    @Override
    protected void launchSpecificFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, ScoreExeFragment
                        .newInstance(getIntent().getBundleExtra(FRAG_ARGS)))
                .commit();
    }
}
