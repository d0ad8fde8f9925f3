package com.zomato.android.locationkit.utils

/**
 * Set-up of the location kit by the app. Location analytics events are recorded only while a
 * tracker is set.
 */
object LocationKitConfig {
    @JvmStatic
    var tracker: Any? = null
}
