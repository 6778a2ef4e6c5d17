// Stand-in for the Realm database library (io.realm), written for this app's calls.
package io.realm;

/**
 * Names a store and the transaction that fills it when it is first created.
 */
public final class RealmConfiguration {

    private final String mName;
    private final Realm.Transaction mInitialData;

    private RealmConfiguration(Builder builder) {
        mName = builder.mName;
        mInitialData = builder.mInitialData;
    }

    String getName() {
        return mName;
    }

    Realm.Transaction getInitialData() {
        return mInitialData;
    }

    public static class Builder {
        private String mName;
        private Realm.Transaction mInitialData;

        public Builder() {
        }

        /** Stores live in memory and start empty, so no migration ever runs; the version is not kept. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** See schemaVersion: there is never an old store to delete. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            mInitialData = transaction;
            return this;
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
