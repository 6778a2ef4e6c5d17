/*
 * Common base for the app's activities. It makes the window fullscreen and wraps the base context
 * with ViewPump. It also builds one Dagger ActivityComponent per activity instance, on first
 * request, from the app-wide component returned by App.globals and an ActivityModule bound to this
 * activity.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.conf.ActivityModule;
import com.belvotia.teenstweens.conf.DaggerActivityComponent;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity implements ComponentProvider{
    private ActivityComponent mActivityComponent;

    @Override
    public ActivityComponent getActivityComponent() {
        // Built on first request and then cached. The null check is repeated inside the lock so
        // that concurrent first callers build the component only once.
        if(mActivityComponent == null){
            synchronized (this){
                if(mActivityComponent == null){
                    mActivityComponent = DaggerActivityComponent.builder()
                            .globalComponent(App.globals(this))
                            .activityModule(new ActivityModule(this))
                            .build();
                }
            }
        }
        return mActivityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the flag is already applied when the shown subclasses set
        // their content views.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for every subclass's
        // layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
