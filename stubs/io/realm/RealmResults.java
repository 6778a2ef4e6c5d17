// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * The objects that matched a query when it ran, as a read-only list.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> mQuery;
    private final List<E> mItems;

    RealmResults(RealmQuery<E> query, List<E> items) {
        mQuery = query;
        mItems = items;
    }

    @Override
    public E get(int location) {
        return mItems.get(location);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    /** Queries run at once, so results are always loaded. */
    public boolean isLoaded() {
        return true;
    }

    public E first() {
        return mItems.get(0);
    }

    /**
     * Emits the query's results on subscription and again after each transaction committed on
     * the store, running the query anew each time. It never completes. Later emissions are
     * delivered on the looper of the subscribing thread.
     */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<RealmResults<E>>() {
            @Override
            public void call(final Subscriber<? super RealmResults<E>> subscriber) {
                final RealmStore.Notifier notifier = new RealmStore.Notifier(null, subscriber) {
                    @Override
                    void fire() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(mQuery.findAll());
                        }
                    }
                };
                mQuery.getStore().addNotifier(notifier);
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        mQuery.getStore().removeNotifier(notifier);
                    }
                }));
                notifier.fire();
            }
        });
    }
}
