/*
 * Toolbar screen that shows RankingsFragment under the rankings title.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.fragments.RankingsFragment;

public class RankingsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, because the toolbar model is created in
        // BaseToolbarActivity's onCreate.
        setTitle(getString(R.string.menuVC_rankings));
    }

    @Override
    protected void launchSpecificFragment() {
        // Called only on a fresh start, so add cannot stack a second copy of the fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_content, RankingsFragment.newInstance())
                .commit();
    }

    public static Intent getCallingIntent(Context context){
        return new Intent(context, RankingsActivity.class);
    }
}
