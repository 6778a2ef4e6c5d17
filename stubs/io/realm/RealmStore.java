// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory store of one configuration name. Objects are kept as the same Java instances, in
 * the order they were added. Every read and write locks the store.
 */
final class RealmStore {

    /** Open stores by configuration name. */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Change listeners of objects, whichever store holds them. */
    private static final List<Notifier> OBJECT_LISTENERS = new ArrayList<>();
    /** Fields per model class, see fieldsOf. */
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();
    private static final String PRIMARY_KEY = "@PrimaryKey";

    /** Stored objects per model class, in insertion order. */
    private Map<Class<?>, List<Object>> mObjects = new LinkedHashMap<>();
    /** Stored objects with a primary key, per class and key. */
    private Map<Class<?>, Map<Object, Object>> mByKey = new HashMap<>();
    /** Every stored object, by identity. */
    private Set<Object> mMembers = newIdentitySet();
    /** Query observers, notified after each commit. */
    private final List<Notifier> mNotifiers = new ArrayList<>();

    /**
     * Returns the store of the configuration's name. A new store runs the configuration's
     * initial data transaction first; if that fails, the store is dropped again.
     */
    static Realm open(RealmConfiguration configuration) {
        synchronized (STORES) {
            String name = configuration.getName();
            RealmStore store = STORES.get(name);
            if (store != null) {
                return new Realm(store);
            }
            store = new RealmStore();
            STORES.put(name, store);
            Realm realm = new Realm(store);
            if (configuration.getInitialData() != null) {
                try {
                    realm.executeTransaction(configuration.getInitialData());
                } catch (RuntimeException | Error e) {
                    STORES.remove(name);
                    throw e;
                }
            }
            return realm;
        }
    }

    /** Drops the store of the configuration's name. Open instances keep the old one. */
    static void drop(RealmConfiguration configuration) {
        synchronized (STORES) {
            STORES.remove(configuration.getName());
        }
    }

    /**
     * Runs the transaction with the store locked. On failure the stored set is put back as it was
     * and the error is rethrown; on success every observer and listener is notified.
     */
    void execute(Realm realm, Realm.Transaction transaction) {
        List<Notifier> toNotify = new ArrayList<>();
        synchronized (this) {
            Map<Class<?>, List<Object>> savedObjects = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> entry : mObjects.entrySet()) {
                savedObjects.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            Map<Class<?>, Map<Object, Object>> savedByKey = new HashMap<>();
            for (Map.Entry<Class<?>, Map<Object, Object>> entry : mByKey.entrySet()) {
                savedByKey.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
            Set<Object> savedMembers = newIdentitySet();
            savedMembers.addAll(mMembers);
            try {
                transaction.execute(realm);
            } catch (Throwable e) {
                mObjects = savedObjects;
                mByKey = savedByKey;
                mMembers = savedMembers;
                throw e;
            }
            toNotify.addAll(mNotifiers);
            synchronized (OBJECT_LISTENERS) {
                for (Notifier notifier : OBJECT_LISTENERS) {
                    if (mMembers.contains(notifier.mOwner)) {
                        toNotify.add(notifier);
                    }
                }
            }
        }
        for (Notifier notifier : toNotify) {
            notifier.deliver();
        }
    }

    /** Stored objects of the class, in order. Callers hold the store's lock. */
    List<Object> objectsOf(Class<?> clazz) {
        List<Object> list = mObjects.get(clazz);
        return list != null ? list : Collections.emptyList();
    }

    /** Adds one object, replacing a stored one with the same primary key. */
    synchronized void add(Object object) {
        if (mMembers.contains(object)) {
            return;
        }
        Class<?> clazz = object.getClass();
        List<Object> list = mObjects.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            mObjects.put(clazz, list);
        }
        Field keyField = fieldsOf(clazz).get(PRIMARY_KEY);
        if (keyField != null) {
            Map<Object, Object> byKey = mByKey.get(clazz);
            if (byKey == null) {
                byKey = new HashMap<>();
                mByKey.put(clazz, byKey);
            }
            Object old = byKey.put(read(keyField, object), object);
            if (old != null) {
                mMembers.remove(old);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == old) {
                        list.set(i, object);
                        mMembers.add(object);
                        return;
                    }
                }
            }
        }
        list.add(object);
        mMembers.add(object);
    }

    /** Adds the object and, recursively, every model and model list that its fields link. */
    synchronized void addGraph(Object object, Set<Object> visited) {
        if (!visited.add(object)) {
            return;
        }
        add(object);
        for (Field field : fieldsOf(object.getClass()).values()) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                addGraph(value, visited);
            } else if (value instanceof RealmList) {
                for (Object item : (Collection<?>) value) {
                    if (item != null) {
                        addGraph(item, visited);
                    }
                }
            }
        }
    }

    synchronized void clear() {
        mObjects.clear();
        mByKey.clear();
        mMembers.clear();
    }

    synchronized void addNotifier(Notifier notifier) {
        mNotifiers.add(notifier);
    }

    synchronized void removeNotifier(Notifier notifier) {
        notifier.mRemoved = true;
        mNotifiers.remove(notifier);
    }

    static void addObjectListener(Notifier notifier) {
        synchronized (OBJECT_LISTENERS) {
            OBJECT_LISTENERS.add(notifier);
        }
    }

    static void removeObjectListener(Object owner, Object listener) {
        synchronized (OBJECT_LISTENERS) {
            for (int i = OBJECT_LISTENERS.size() - 1; i >= 0; i--) {
                Notifier notifier = OBJECT_LISTENERS.get(i);
                if (notifier.mOwner == owner && notifier.mListener == listener) {
                    notifier.mRemoved = true;
                    OBJECT_LISTENERS.remove(i);
                }
            }
        }
    }

    /** Reads a field path such as "rating.reportedToServer"; null when a link on the way is null. */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = read(fieldsOf(value.getClass()).get(name), value);
        }
        return value;
    }

    /**
     * Fields of the class and its superclasses by name (the nearest wins), the @PrimaryKey field
     * also under PRIMARY_KEY.
     */
    private static Map<String, Field> fieldsOf(Class<?> clazz) {
        synchronized (FIELDS) {
            Map<String, Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers()) || fields.containsKey(field.getName())) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                        if (field.isAnnotationPresent(PrimaryKey.class) && !fields.containsKey(PRIMARY_KEY)) {
                            fields.put(PRIMARY_KEY, field);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Set<Object> newIdentitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    }

    /**
     * One registered observer. It is delivered on the looper of the thread that created it.
     */
    abstract static class Notifier implements Runnable {
        final Object mOwner;
        final Object mListener;
        private final Handler mHandler = new Handler(Looper.myLooper());
        volatile boolean mRemoved;

        Notifier(Object owner, Object listener) {
            mOwner = owner;
            mListener = listener;
        }

        abstract void fire();

        void deliver() {
            mHandler.post(this);
        }

        @Override
        public void run() {
            if (!mRemoved) {
                fire();
            }
        }
    }
}
