// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import android.os.Handler;

/**
 * A transaction started by Realm.executeTransactionAsync. Once cancelled, it does not run (if it
 * has not started) and calls neither callback.
 */
public final class RealmAsyncTask {

    private final Handler mHandler;
    private final Runnable mWork;

    /** Posts the work to the handler. */
    RealmAsyncTask(Handler handler, Runnable work) {
        mHandler = handler;
        mWork = work;
        handler.post(work);
    }

    public void cancel() {
        mHandler.removeCallbacks(mWork);
    }
}
