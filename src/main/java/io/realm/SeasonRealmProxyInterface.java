/*
 * Declares paired get and set accessors for a season's name, its object id and its RealmList of
 * Term objects.
 */
package io.realm;

public interface SeasonRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public RealmList<com.belvotia.teenstweens.data.Term> realmGet$terms();
    public void realmSet$terms(RealmList<com.belvotia.teenstweens.data.Term> value);
}
