package com.belvotia.teenstweens.audioplayer;

import android.os.Bundle;

/**
 * Lifecycle calls that a screen forwards to its models.
 */
public interface ActivityLifeCycle {

    void onStart();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);
}
