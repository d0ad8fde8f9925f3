package com.application.zomato.app

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * Responses of the app's older screens kept between requests: in memory by request url for the
 * running screens, and on disk in the app's cache folder. The home screen clears both when it is
 * destroyed. A response is fetched and read by its type (e.g. [RECENTLY_VIEWED_RESTAURANTS]) and
 * kept for the number of seconds its caller gives.
 */
object RequestWrapper {

    /** The user's recently viewed restaurants: {"restaurants": [...]}, read as an ArrayList of Restaurant. */
    const val RECENTLY_VIEWED_RESTAURANTS = "RECENTLY_VIEWED_RESTAURANTS"

    /** A user's details (userdetails.json), read as a [User]. */
    const val USER_DETAILS = "USER_DETAILS"

    private const val CACHE_SIZE_BYTES = 5L * 1024 * 1024

    /** A kept response and the time (ms) it stops being valid. */
    private class Entry(val value: Serializable, val expiresAt: Long) : Serializable

    /** Responses in memory, by request url. */
    private val requests = ConcurrentHashMap<String, Any>()

    private var diskCache: Cache? = null

    /** The disk cache; a closed one is replaced by a new one on the next use. */
    @JvmStatic
    val cache: Cache
        @Synchronized get() = diskCache?.takeUnless { it.isClosed }
            ?: Cache(File(ZomatoApp.getInstance().cacheDir, "request_wrapper"), CACHE_SIZE_BYTES).also { diskCache = it }

    private val client: OkHttpClient by lazy { OkHttpClient() }

    /** Drops the responses held in memory. */
    @JvmStatic
    fun clearRequests() {
        requests.clear()
    }

    /** The kept, still valid response of [url] of [type]; null when there is none. */
    @JvmStatic
    fun getCached(url: String, type: String): Any? {
        val entry = (requests[key(url, type)] as? Entry) ?: readFromDisk(url, type)?.also { requests[key(url, type)] = it }
        return entry?.takeIf { it.expiresAt > System.currentTimeMillis() }?.value
    }

    /** Fetches [url] now and reads its answer as [type]; null when the request fails. */
    @JvmStatic
    fun fetch(url: String, type: String): Any? {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body?.string() ?: return null
                return parse(body, type)
            }
        } catch (e: IOException) {
            return null
        }
    }

    /** Keeps [value] as the response of [url] of [type] for [seconds]. */
    @JvmStatic
    fun saveToCache(url: String, value: Any?, seconds: Int, type: String) {
        val entry = Entry(value as? Serializable ?: return, System.currentTimeMillis() + seconds * 1000L)
        requests[key(url, type)] = entry
        ObjectOutputStream(file(url, type).apply { parentFile?.mkdirs() }.outputStream()).use { it.writeObject(entry) }
    }

    /**
     * The user details of [url]: the kept response while it is valid, else fetched now and kept
     * for [seconds].
     */
    @JvmStatic
    fun getCachedResponse(seconds: Int, url: String): Any? =
        getCached(url, USER_DETAILS) ?: fetch(url, USER_DETAILS)?.also { saveToCache(url, it, seconds, USER_DETAILS) }

    private fun parse(body: String, type: String): Any? = when (type) {
        RECENTLY_VIEWED_RESTAURANTS -> {
            val restaurants = CommonsKitHelper.getGson().fromJson(body, JsonObject::class.java).get("restaurants")
            CommonsKitHelper.getGson().fromJson<ArrayList<Restaurant>>(restaurants, object : TypeToken<ArrayList<Restaurant>>() {}.type)
        }
        USER_DETAILS -> CommonsKitHelper.getGson().fromJson(body, User::class.java)
        else -> null
    }

    private fun readFromDisk(url: String, type: String): Entry? {
        val file = file(url, type)
        if (!file.exists()) return null
        return try {
            ObjectInputStream(file.inputStream()).use { it.readObject() as? Entry }
        } catch (e: IOException) {
            null
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun key(url: String, type: String) = "$type $url"

    private fun file(url: String, type: String) =
        File(File(ZomatoApp.getInstance().cacheDir, "request_wrapper_objects"), "${type}_${url.hashCode().toUInt()}")
}
