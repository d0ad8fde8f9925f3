package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config, which the registry does not serve. It never reaches a server, so
 * every key answers what the real client answers before any fetch has activated: the static default of
 * its type (false, "", 0). Only the members the app calls are here.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return FirebaseRemoteConfigValue.STATIC_DEFAULT;
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }
}
