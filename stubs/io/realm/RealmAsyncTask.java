// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import android.os.Handler;

/**
 * A transaction started by Realm.executeTransactionAsync. Once cancelled, it does not run (if it
 * has not started) and calls neither callback.
 */
public final class RealmAsyncTask {

    private volatile boolean mCancelled;
    private Handler mHandler;
    private Runnable mWork;

    RealmAsyncTask() {
    }

    /** Posts the work to the handler, or runs it on a new thread when there is no handler. */
    void start(Handler handler, Runnable work) {
        mHandler = handler;
        mWork = work;
        if (handler != null) {
            handler.post(work);
        } else {
            new Thread(work, "RealmAsyncTask").start();
        }
    }

    public void cancel() {
        mCancelled = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(mWork);
        }
    }

    public boolean isCancelled() {
        return mCancelled;
    }
}
