package com.zomato.android.locationkit.utils

/**
 * State of the trimmed location cache ("cached_zomato_location_v2"): whether a location has been
 * cached in this process, and the tracker and app config the caching step reads.
 */
object LocationCacheHelper {
    @JvmStatic
    var tracker: Any? = null

    @JvmStatic
    var appConfig: Any? = null

    @JvmStatic
    var locationCached: Boolean = false
}
