package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences file. Ints and longs are written value first, the other types key
 * first, the way the app calls them.
 */
object BasePreferencesManager {

    /** Name of the preferences file. */
    const val PREFS_NAME = "application_settings"

    @JvmStatic
    val prefs: SharedPreferences
        @JvmName("prefs") get() = getPrefs()

    @JvmStatic
    val preferences: SharedPreferences
        get() = getPrefs()

    @JvmStatic
    fun getPrefs(): SharedPreferences =
        ResourceUtils.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String?, defaultValue: String): String = getPrefs().getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    @JvmName("getNullableString")
    fun getString(key: String?, defaultValue: String?): String? = getPrefs().getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String?, value: String?) {
        getPrefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getPrefs().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        getPrefs().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = getPrefs().getInt(key, defaultValue)

    @JvmStatic
    fun putInt(value: Int, key: String) {
        getPrefs().edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = getPrefs().getLong(key, defaultValue)

    @JvmStatic
    fun putLong(value: Long, key: String) {
        getPrefs().edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun remove(key: String?) {
        getPrefs().edit().remove(key).apply()
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    @JvmStatic
    fun getUserId(): Int = getInt("uid", 0)
}
