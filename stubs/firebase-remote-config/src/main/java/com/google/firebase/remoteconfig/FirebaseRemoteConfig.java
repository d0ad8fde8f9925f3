package com.google.firebase.remoteconfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config, which the registry does not serve. It never reaches a server: it answers
 * the values of remote_config.properties beside it on the classpath (the values the app's remote config
 * publishes), and every key not in that file the static default of its type (false, "", 0), as the real client
 * does before a fetch has activated. Only the members the app calls are here.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.properties")) {
            if (in != null) values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = values.getProperty(key);
        return value == null ? FirebaseRemoteConfigValue.STATIC_DEFAULT : new FirebaseRemoteConfigValue(value);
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
