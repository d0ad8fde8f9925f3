package com.zomato.feature

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Feature flags kept in [store] under string keys. Each flag delegate reads its key on every access,
 * so a value written to the store is seen by the next read; an absent key reads the flag's default.
 */
class ZomatoFeatureDelegate(private val store: SharedPreferences) {

    fun getBoolean(key: String, default: Boolean): Boolean = store.getBoolean(key, default)

    fun getLong(key: String, default: Long): Long = store.getLong(key, default)

    fun getString(key: String, default: String): String = store.getString(key, default) ?: default

    inner class BooleanFlag(private val key: String, private val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getBoolean(key, default)
    }

    inner class LongFlag(private val key: String, private val default: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = getLong(key, default)
    }

    inner class StringFlag(private val key: String, private val default: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = getString(key, default)
    }
}
