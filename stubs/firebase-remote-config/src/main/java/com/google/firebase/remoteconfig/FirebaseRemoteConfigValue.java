package com.google.firebase.remoteconfig;

/** Stand-in for a Remote Config value (see FirebaseRemoteConfig): the static defaults of each type. */
public final class FirebaseRemoteConfigValue {
    static final FirebaseRemoteConfigValue STATIC_DEFAULT = new FirebaseRemoteConfigValue();

    private FirebaseRemoteConfigValue() {
    }

    public boolean asBoolean() {
        return false;
    }

    public String asString() {
        return "";
    }

    public long asLong() {
        return 0L;
    }
}
