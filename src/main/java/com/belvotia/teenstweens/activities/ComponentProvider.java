package com.belvotia.teenstweens.activities;

import com.belvotia.teenstweens.conf.ActivityComponent;

/**
 * Hands out the activity's dependency graph, for the activity and its fragments.
 */
public interface ComponentProvider {
    ActivityComponent getActivityComponent();
}
