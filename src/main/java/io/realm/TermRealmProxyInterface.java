/*
 * Declares paired get and set accessors for a term's name, its validated flag, its RealmList of
 * Lesson objects, its Season, its QR code string and its object id.
 */
package io.realm;

public interface TermRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$validated();
    public void realmSet$validated(boolean value);
    public RealmList<com.belvotia.teenstweens.data.Lesson> realmGet$lessons();
    public void realmSet$lessons(RealmList<com.belvotia.teenstweens.data.Lesson> value);
    /**
     * A term holds a single Season reference, while Season exposes a list of terms.
     */
    public com.belvotia.teenstweens.data.Season realmGet$season();
    public void realmSet$season(com.belvotia.teenstweens.data.Season value);
    public String realmGet$qrCode();
    public void realmSet$qrCode(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
}
