// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.Set;

/**
 * One open instance of an in-memory object store, one store per configuration name. Objects are
 * stored as the same Java instances, so changes made inside a transaction are what later queries
 * see. Each committed transaction notifies query observers and object change listeners.
 */
public class Realm implements Closeable {

    private final RealmStore mStore;

    Realm(RealmStore store) {
        mStore = store;
    }

    /** Stores live in memory, so there are no files to set up. */
    public static void init(Context context) {
    }

    /** Opens the configuration's store, creating it and running its initial data when missing. */
    public static Realm getInstance(RealmConfiguration configuration) {
        return RealmStore.open(configuration);
    }

    /** Drops the configuration's store; the next getInstance starts a new one. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.drop(configuration);
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(mStore, clazz);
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
     * key.
     */
    public <E extends RealmModel> void copyToRealmOrUpdate(Iterable<E> objects) {
        Set<Object> visited = RealmStore.newIdentitySet();
        for (E object : objects) {
            mStore.addGraph(object, visited);
        }
    }

    public void deleteAll() {
        mStore.clear();
    }

    /**
     * Runs the transaction with the store locked, then notifies observers. If it throws, the
     * objects added or removed in it are put back and the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        mStore.execute(this, transaction);
    }

    /**
     * Posts the transaction to this thread's looper, then calls onSuccess or onError there.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        return new RealmAsyncTask(new Handler(Looper.myLooper()), new Runnable() {
            @Override
            public void run() {
                try {
                    executeTransaction(transaction);
                } catch (Throwable e) {
                    onError.onError(e);
                    return;
                }
                onSuccess.onSuccess();
            }
        });
    }

    /** Instances hold nothing of their own. */
    @Override
    public void close() {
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
