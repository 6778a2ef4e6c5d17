/*
 * Starts the login screen: getCallingIntent builds the explicit Intent, and launchSpecificFragment
 * puts a new LoginFragment into the content container.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.fragments.LoginFragment;

/**
 * Hosts the login and nickname steps of LoginFragment.
 */
public class LoginActivity extends BaseToolbarActivity {

    @Override
    protected void launchSpecificFragment() {
        // add, unlike replace, leaves any fragment already in the container in place.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_content, LoginFragment.newInstance())
                .commit();
    }

    public static Intent getCallingIntent(Context context){
        return new Intent(context, LoginActivity.class);
    }
}
