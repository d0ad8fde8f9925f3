package com.application.zomato.app

import okhttp3.Cache
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Responses of the app's older screens kept between requests: in memory by request url for the
 * running screens, and on disk in the app's cache folder. The home screen clears both when it is
 * destroyed.
 */
object RequestWrapper {

    private const val CACHE_SIZE_BYTES = 5L * 1024 * 1024

    /** Responses in memory, by request url. */
    private val requests = ConcurrentHashMap<String, Any>()

    private var diskCache: Cache? = null

    /** The disk cache; a closed one is replaced by a new one on the next use. */
    @JvmStatic
    val cache: Cache
        @Synchronized get() = diskCache?.takeUnless { it.isClosed }
            ?: Cache(File(ZomatoApp.getInstance().cacheDir, "request_wrapper"), CACHE_SIZE_BYTES).also { diskCache = it }

    /** Drops the responses held in memory. */
    @JvmStatic
    fun clearRequests() {
        requests.clear()
    }
}
