/*
 * Dagger module for application-wide objects: it keeps the Application as the Context binding,
 * initialises Realm when the module is built, and supplies one configured Picasso image loader.
 */
package com.belvotia.teenstweens.conf;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@Module
public class AppModule {

    private Context mAppContext;

    public AppModule(Application appContext) {
        mAppContext = appContext;
        // Realm.init must run before any Realm configuration or instance is created, so this
        // module has to be built first.
        Realm.init(appContext);

    }

    @Provides
    Context provideAppContext() {
        return mAppContext;
    }

    @Provides
    @Singleton
    Picasso providePicasso() {
        // Debug colour indicators and logging are both off; @Singleton lets the component reuse
        // this one loader.
        return new Picasso.Builder(mAppContext)
                .indicatorsEnabled(false)
                .loggingEnabled(false)
                .build();
    }
}
