// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

/**
 * Marker of the classes that the store keeps.
 */
public interface RealmModel {
}
