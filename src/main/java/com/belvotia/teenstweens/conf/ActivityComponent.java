/*
 * Dagger component assembled from ActivityModule that depends on the app-wide component and
 * exposes a Context to callers.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;

import com.belvotia.teenstweens.App;

import dagger.Component;

@Component(
        modules = ActivityModule.class,
        dependencies = App.GlobalComponent.class)
public interface ActivityComponent {

    Context getContext();

}
