/*
 * Wraps one private SharedPreferences file with a getter and a setter for each key. Every write
 * goes through apply(), so it is saved in the background while later reads in the same process
 * already see the new value. Keys not yet stored fall back to fixed defaults: null for user and
 * token, an empty string for name, nickname and avatar, 0 for the ints and false for the flags.
 * Listeners registered here hear about changes to any key of this file.
 */
package com.belvotia.teenstweens.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvotia.teenstweens.api.UserDataResponse;
import com.belvotia.teenstweens.util.AppConstants;

/**
 * User data kept in shared preferences: credentials, login state, the user info sent by the
 * server, the avatar path, migration state and the next finish sound.
 */
public class UserPreferences {

    /**
     * Changing this name would leave all values already stored under the old name unread.
     */
    private static final String PREFERENCES_NAME = "user_preferences";

    /**
     * These strings are the stored key names, so renaming one makes its old value unreadable and
     * its getter returns the default.
     */
    private static final String KEY_USER = "User";
    private static final String KEY_TOKEN = "Token";
    private static final String KEY_LOGGED_IN = "LoggedIn";
    private static final String KEY_NAME = "Name";
    private static final String KEY_NICKNAME = "Nickname";
    private static final String KEY_GROUP_ID = "GroupId";
    private static final String KEY_ACADEMY_ID = "AcademyId";
    /**
     * HomeVM listens for changes of this key.
     */
    private static final String KEY_AVATAR_PATH = "AvatarPath";
    private static final String KEY_AUDIO_POSITION = "AudioPosition";
    private static final String KEY_MIGRATION_VERSION = "MigrationVersion";
    private static final String KEY_MIGRATION_DONE = "MigrationDone";

    /**
     * Taken from the application context, so this object does not keep the passed Context, such as
     * an activity, alive.
     */
    private final SharedPreferences mPreferences;

    public UserPreferences(Context context) {
        mPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getUser() {
        // Null when no credentials were saved, unlike the name getters, which return an empty
        // string.
        return mPreferences.getString(KEY_USER, null);
    }

    public String getUserToken() {
        return mPreferences.getString(KEY_TOKEN, null);
    }

    public void saveUserCredentials(String user, String token) {
        // Both keys go through one editor, so a single apply writes user and token together.
        mPreferences.edit().putString(KEY_USER, user).putString(KEY_TOKEN, token).apply();
    }

    public boolean isLoggedIn() {
        // False until setLoggedIn(true) has been called.
        return mPreferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        mPreferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /**
     * Keeps name, group and academy; the nickname is saved on its own.
     */
    public void saveUserInfo(UserDataResponse userData) {
        // One edit writes all three keys; nickname and avatar are left as they are.
        mPreferences.edit()
                .putString(KEY_NAME, userData.getName())
                .putInt(KEY_GROUP_ID, userData.getGroupId())
                .putInt(KEY_ACADEMY_ID, userData.getAcademyId())
                .apply();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_NAME, "");
    }

    /**
     * Never null: empty until a nickname is saved.
     */
    public String getUserNickname() {
        return mPreferences.getString(KEY_NICKNAME, "");
    }

    public void saveUserNickname(String nickname) {
        mPreferences.edit().putString(KEY_NICKNAME, nickname).apply();
    }

    public int getGroupId() {
        // Returns 0 before saveUserInfo has run, which looks the same as a stored id of 0.
        return mPreferences.getInt(KEY_GROUP_ID, 0);
    }

    public int getAcademyId() {
        return mPreferences.getInt(KEY_ACADEMY_ID, 0);
    }

    /**
     * Never null: empty until an avatar is chosen.
     */
    public String getUserAvatarPath() {
        return mPreferences.getString(KEY_AVATAR_PATH, "");
    }

    public void saveUserAvatarPath(String path) {
        mPreferences.edit().putString(KEY_AVATAR_PATH, path).apply();
    }

    /**
     * Index into AppConstants.NAME_AUDIOS_FINISH of the next finish sound.
     */
    public int getAudioPosition() {
        return mPreferences.getInt(KEY_AUDIO_POSITION, 0);
    }

    /**
     * Moves to the next finish sound, going back to the first after the last.
     */
    public void setAudioPosition() {
        // Wraps around with the modulo: with three sounds, position 2 gives (2 + 1) % 3 = 0, back
        // to the first.
        int next = (getAudioPosition() + 1) % AppConstants.NAME_AUDIOS_FINISH.length;
        mPreferences.edit().putInt(KEY_AUDIO_POSITION, next).apply();
    }

    public int getMigrationVersion() {
        // Returns 0 while no migration version has been stored.
        return mPreferences.getInt(KEY_MIGRATION_VERSION, 0);
    }

    public void setMigrationVersion(int version) {
        mPreferences.edit().putInt(KEY_MIGRATION_VERSION, version).apply();
    }

    public boolean isMigrationDone() {
        return mPreferences.getBoolean(KEY_MIGRATION_DONE, false);
    }

    public void setMigrationDone(boolean done) {
        mPreferences.edit().putBoolean(KEY_MIGRATION_DONE, done).apply();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // A listener hears changes to every key in this file, including ones written through
        // another UserPreferences instance; remove it with unregisterListener, passing the same
        // object.
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
