// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics).
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Crash reporting. Nothing is sent anywhere: everything given is written to the log.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, "log: " + message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recordException", throwable);
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "setUserId: " + identifier);
    }
}
