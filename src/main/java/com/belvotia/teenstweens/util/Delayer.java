/*
 * Runs one callback through a Handler queue after a delay. The Handler binds to the thread that
 * creates it. Each new delay cancels the pending one first, so at most one callback per instance
 * is ever waiting.
 */
package com.belvotia.teenstweens.util;

import android.os.Handler;

public class Delayer {
    private Handler mHandler = new Handler();
    private Runnable mRunnable;

    private static final int DEFAULT_DELAY_IN_MILLIS = 700;

    public static final int SPLASH_DELAY = 1500;
    public static final int EXE_COMPLETED_DELAY = 1500;
    public static final int PAIRS_DELAY = 500;
    public static final int WHACK_A_MOLE_DELAY = 350;

    public void delay(int delayInMillis, final DelayCallback callback) {
        // Cancelling first stops an earlier callback from firing after a newer delay has been
        // scheduled.
        clearCallback();
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                callback.afterDelay();
            }
        };
        mHandler.postDelayed(mRunnable, delayInMillis);
    }

    public void defaultDelay(DelayCallback callback) {
        delay(DEFAULT_DELAY_IN_MILLIS, callback);
    }

    /**
     * Does nothing when no callback is pending; otherwise removes it so afterDelay is never
     * called.
     */
    public void clearCallback() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    public interface DelayCallback {
        void afterDelay();
    }
}
