// Stand-in for Google Analytics for Android (com.google.android.gms.analytics).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Sends hits for one tracking id. Here a hit is written to the log.
 */
public class Tracker {

    private static final String TAG = "GATracker";

    private final GoogleAnalytics mAnalytics;
    private final String mTrackingId;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        mAnalytics = analytics;
        mTrackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i(TAG, (mAnalytics.isDryRun() ? "dry run " : "") + mTrackingId + " hit " + params);
    }
}
