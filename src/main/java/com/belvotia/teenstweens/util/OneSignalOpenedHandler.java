package com.belvotia.teenstweens.util;

import android.content.Context;
import android.content.Intent;

import com.belvotia.teenstweens.activities.SplashActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

/**
 * Opening a push notification brings the app up through SplashActivity, which routes to login or
 * home as on a normal start. The database is kept.
 */
public class OneSignalOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private final Context mContext;

    public OneSignalOpenedHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // Started from the application context, so the activity needs a task of its own.
        Intent intent = SplashActivity.getCallingIntent(mContext, false)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
