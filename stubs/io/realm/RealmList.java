// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import java.util.ArrayList;

/**
 * A to-many link of a model. Stored objects keep their lists as they are, so it is a plain list;
 * the store follows it to save the linked objects too.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }
}
