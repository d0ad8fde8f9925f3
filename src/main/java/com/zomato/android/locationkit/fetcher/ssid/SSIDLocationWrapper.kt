package com.zomato.android.locationkit.fetcher.ssid

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.db.ZLocationDB

/**
 * Positions remembered per Wi-Fi network, kept in the location store (ZLocationDB) as one JSON
 * list.
 */
object SSIDLocationWrapper {
    private const val KEY = "ssid_cached_locations"

    private fun store() = ZLocationDB.getInstance(ResourceUtils.getContext()).store

    private fun readAll(): List<SSIDLocationEntity> {
        val json = store().getString(KEY, null) ?: return emptyList()
        return runCatching {
            Gson().fromJson<List<SSIDLocationEntity>>(json, object : TypeToken<List<SSIDLocationEntity>>() {}.type)
        }.getOrNull().orEmpty()
    }

    @JvmStatic
    fun getCachedLocation(ssid: String): SSIDLocationEntity.LocationData? =
        readAll().firstOrNull { it.ssid == ssid }?.location

    /** Remembers [location] for [ssid], replacing what was kept for it. */
    @JvmStatic
    fun cacheLocation(ssid: String, location: SSIDLocationEntity.LocationData) {
        val list = readAll().filter { it.ssid != ssid } + SSIDLocationEntity(ssid, location)
        store().edit().putString(KEY, Gson().toJson(list)).apply()
    }
}
