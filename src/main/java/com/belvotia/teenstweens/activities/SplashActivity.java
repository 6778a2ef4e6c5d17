/*
 * Entry screen that waits for Delayer.SPLASH_DELAY and then routes the user. After the delay it
 * optionally deletes the Realm database and runs a one-time migration step keyed on the stored
 * migration version. It then starts login or home depending on login state and nickname, and
 * finishes itself so Back does not return here. onDestroy calls clearCallback on the delayer.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.util.Delayer;

import io.realm.Realm;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {
    /**
     * Key of a boolean extra. When it is absent, getBooleanExtra yields false and the database is
     * kept.
     */
    private static final String DELETE_DB = "delete-bd";
    private Delayer mDelayer;

    /**
     * With deleteDb true, the Realm database is deleted before routing.
     */
    public static Intent getCallingIntent(Context context, boolean deleteDb){
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(DELETE_DB, deleteDb);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        mDelayer = App.globals(this).getDelayer();
        mDelayer.delay(Delayer.SPLASH_DELAY, new Delayer.DelayCallback() {
            @Override
            public void afterDelay() {
                if(getIntent().getBooleanExtra(DELETE_DB, false)){
                    // The outcome of deleteRealm is only logged. Routing goes on either way.
                    if(Realm.deleteRealm(App.globals(SplashActivity.this).getRealmConfig())){
                        Timber.d("BD has been deleted!");
                    }else{
                        Timber.e("There was a problem deleting BD.....");
                    }
                }

                UserPreferences userPreferences = App.globals(SplashActivity.this).getUserPreferences();
                // Check if is needed to perform migration before starting any other activity
                int migrationVersion = userPreferences.getMigrationVersion();
                // A stored version below this runs the migration block once, and the block then
                // stores 1. For example, a stored 0 triggers the score upload and becomes 1, so
                // later launches skip the block.
                final int CURRENT_MIGRATION_VERSION = 1;
                // Migration 1: first force score to be updated
                if(migrationVersion < CURRENT_MIGRATION_VERSION){
                    // Also, set user id for Crashlytics
                    FirebaseCrashlytics.getInstance().setUserId(userPreferences.getUser());
                    startService(new Intent(SplashActivity.this, UploadScoreService.class).setAction(UploadScoreService.ACTION_UPDATE_SCORE));
                    Timber.d("Migration done from %s to %s", migrationVersion, CURRENT_MIGRATION_VERSION);
                    userPreferences.setMigrationVersion(CURRENT_MIGRATION_VERSION);
                }
                final Intent intent;
                // A logged-in user with an empty nickname is also sent to login.
                if(!userPreferences.isLoggedIn() || userPreferences.getUserNickname().equals("")) {
                    intent = LoginActivity.getCallingIntent(SplashActivity.this);
                }else {
                    intent = HomeActivity.getCallingIntent(SplashActivity.this);
                }
                startActivity(intent);
                // Finishing removes the splash screen from the back stack.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, whether or not the delayed routing has already run.
        mDelayer.clearCallback();
    }
}
