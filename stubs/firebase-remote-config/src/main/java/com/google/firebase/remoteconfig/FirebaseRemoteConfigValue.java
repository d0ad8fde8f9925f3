package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for a Remote Config value (see FirebaseRemoteConfig): a published string read as the type asked for,
 * or the static defaults of each type for a key that has none.
 */
public final class FirebaseRemoteConfigValue {
    static final FirebaseRemoteConfigValue STATIC_DEFAULT = new FirebaseRemoteConfigValue("");

    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static final List<String> FALSE_VALUES = Arrays.asList("", "0", "false", "f", "no", "n", "off");

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** Like the real client: a value of neither list cannot be read as a boolean. */
    public boolean asBoolean() {
        String v = value.trim().toLowerCase(Locale.ROOT);
        if (TRUE_VALUES.contains(v)) return true;
        if (FALSE_VALUES.contains(v)) return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        String v = value.trim();
        return v.isEmpty() ? 0L : Long.parseLong(v);
    }
}
