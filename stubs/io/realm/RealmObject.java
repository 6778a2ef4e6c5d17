// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

/**
 * Base class of the models. It holds no state of its own; change listeners are kept by the store
 * and fire after each transaction committed on a store that holds this object.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * The listener is called with this object after each committed transaction, on the looper of
     * the thread that registers it.
     */
    public final <E extends RealmModel> void addChangeListener(final RealmChangeListener<E> listener) {
        RealmStore.addObjectListener(new RealmStore.Notifier(this, listener) {
            @Override
            @SuppressWarnings("unchecked")
            void fire() {
                listener.onChange((E) RealmObject.this);
            }
        });
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        RealmStore.removeObjectListener(this, listener);
    }
}
