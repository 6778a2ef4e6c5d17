/*
 * Realm-stored pair of an object id and a string value. The empty constructor lets Realm create
 * instances, and the other constructor fills both fields.
 */
package com.belvotia.teenstweens.data;

import io.realm.RealmObject;

public class DataEntry extends RealmObject {
    private String objectId;
    private String value;

    public DataEntry() {
    }

    public DataEntry(String p_objectId, String p_value){
        objectId = p_objectId;
        value = p_value;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getValue() {
        return value;
    }
}
