// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conditions on the objects of one class, all of which must hold. Field names may be paths
 * through linked objects, such as "rating.reportedToServer".
 */
public class RealmQuery<E extends RealmModel> {

    private final RealmStore mStore;
    private final Class<E> mClass;
    private final List<Condition> mConditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        mStore = store;
        mClass = clazz;
    }

    RealmStore getStore() {
        return mStore;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        mConditions.add(new Condition(fieldName, Condition.EQUAL, value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        mConditions.add(new Condition(fieldName, Condition.EQUAL, value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        mConditions.add(new Condition(fieldName, Condition.IN, Arrays.asList(values)));
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        mConditions.add(new Condition(fieldName, Condition.NOT_NULL, null));
        return this;
    }

    /** Runs the query now. The results keep the query for asObservable. */
    public RealmResults<E> findAll() {
        List<E> items = new ArrayList<>();
        synchronized (mStore) {
            for (Object object : mStore.objectsOf(mClass)) {
                if (matches(object)) {
                    items.add(mClass.cast(object));
                }
            }
        }
        return new RealmResults<>(this, items);
    }

    /** Same as findAll: the in-memory store answers at once. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The first matching object, or null. */
    public E findFirst() {
        List<E> items = findAll();
        return items.isEmpty() ? null : items.get(0);
    }

    private boolean matches(Object object) {
        for (Condition condition : mConditions) {
            Object value = RealmStore.readPath(object, condition.mPath);
            boolean ok;
            switch (condition.mKind) {
                case Condition.EQUAL:
                    ok = value == null ? condition.mValue == null : value.equals(condition.mValue);
                    break;
                case Condition.IN:
                    ok = value != null && ((List<?>) condition.mValue).contains(value);
                    break;
                default:
                    ok = value != null;
                    break;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    static final class Condition {
        static final int EQUAL = 0;
        static final int IN = 1;
        static final int NOT_NULL = 2;

        final String mPath;
        final int mKind;
        final Object mValue;

        Condition(String path, int kind, Object value) {
            mPath = path;
            mKind = kind;
            mValue = value;
        }
    }
}
