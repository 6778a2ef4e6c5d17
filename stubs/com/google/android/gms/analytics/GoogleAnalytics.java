// Stand-in for Google Analytics for Android (com.google.android.gms.analytics).
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The analytics entry point, one per process. Its trackers write their hits to the log.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private boolean mDryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /**
     * With dry run on, hits are marked as not sent.
     */
    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    boolean isDryRun() {
        return mDryRun;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }
}
