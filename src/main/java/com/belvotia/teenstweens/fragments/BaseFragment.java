package com.belvotia.teenstweens.fragments;

import androidx.fragment.app.Fragment;

import com.belvotia.teenstweens.activities.ComponentProvider;
import com.belvotia.teenstweens.conf.ActivityComponent;

/**
 * Base of the app's fragments: the dependency graph comes from the host activity.
 */
public abstract class BaseFragment extends Fragment {

    protected ActivityComponent getActivityComponent() {
        return ((ComponentProvider) getActivity()).getActivityComponent();
    }
}
