// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One open instance of an in-memory object store, one store per configuration name. Objects are
 * stored as the same Java instances, so changes made inside a transaction are what later queries
 * see. Each committed transaction notifies query observers and object change listeners.
 */
public class Realm implements Closeable {

    private static Context sApplicationContext;

    private final RealmConfiguration mConfiguration;
    private final RealmStore mStore;
    private volatile boolean mClosed;

    Realm(RealmConfiguration configuration, RealmStore store) {
        mConfiguration = configuration;
        mStore = store;
    }

    /** Keeps the application context. Stores live in memory, so there are no files to set up. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        sApplicationContext = context.getApplicationContext();
    }

    /** Opens the configuration's store, creating it and running its initial data when missing. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.open(configuration);
    }

    /** Drops the configuration's store; the next getInstance starts a new one. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.drop(configuration);
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(mStore, clazz, new ArrayList<RealmQuery.Condition>());
    }

    /** A new object of the class, added to the store. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + clazz.getName(), e);
        }
        mStore.add(object);
        return object;
    }

    /**
     * Stores the objects and every object they link, replacing stored ones with the same primary
     * key. Returns the stored objects, which are the given instances.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        Set<Object> visited = RealmStore.newIdentitySet();
        for (E object : objects) {
            mStore.addGraph(object, visited);
            stored.add(object);
        }
        return stored;
    }

    public void deleteAll() {
        mStore.clear();
    }

    /**
     * Runs the transaction with the store locked, then notifies observers. If it throws, the
     * objects added or removed in it are put back and the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        mStore.execute(this, transaction);
    }

    /**
     * Posts the transaction to this thread's looper (or runs it on a new thread when there is
     * none) with an instance of its own, then calls onSuccess or onError there.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        final Realm realm = new Realm(mConfiguration, mStore);
        final RealmAsyncTask task = new RealmAsyncTask();
        Looper looper = Looper.myLooper();
        task.start(looper != null ? new Handler(looper) : null, new Runnable() {
            @Override
            public void run() {
                if (task.isCancelled()) {
                    return;
                }
                Throwable failure = null;
                try {
                    realm.executeTransaction(transaction);
                } catch (Throwable e) {
                    failure = e;
                } finally {
                    realm.close();
                }
                if (task.isCancelled()) {
                    return;
                }
                if (failure == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    throw new RuntimeException("Async transaction failed", failure);
                }
            }
        });
        return task;
    }

    @Override
    public void close() {
        mClosed = true;
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Work done on a store as one unit. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
