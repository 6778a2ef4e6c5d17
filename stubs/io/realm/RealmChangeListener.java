// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

/**
 * Called after a committed transaction, with the object it was registered on.
 */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
