// Stand-in for the OneSignal push SDK (com.onesignal), 3.x API shape.
package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Push notifications. There is no push service here, so no notification is ever opened: init
 * only logs that it ran.
 */
public class OneSignal {

    private static final String TAG = "OneSignal";

    /**
     * Called when the user opens a notification.
     */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private NotificationOpenedHandler mOpenedHandler;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mOpenedHandler = handler;
            return this;
        }

        public void init() {
            Log.i(TAG, "init for " + mContext.getPackageName()
                    + (mOpenedHandler != null ? " with an opened handler" : ""));
        }
    }
}
