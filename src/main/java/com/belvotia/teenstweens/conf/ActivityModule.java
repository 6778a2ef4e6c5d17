/*
 * Dagger module holding one Activity and serving it to the graph as the Context binding and as the
 * source of its framework FragmentManager.
 */
package com.belvotia.teenstweens.conf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivityContext;

    public ActivityModule(Activity activityContext) {
        mActivityContext = activityContext;
    }

    @Provides
    Context provideActivityContext() {
        return mActivityContext;
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // Unscoped, so the manager is fetched from the activity on each injection rather than
        // cached.
        return mActivityContext.getFragmentManager();
    }


}
