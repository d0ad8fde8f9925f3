package com.library.zomato.ordering.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/** Settings the server sends at app start that the ordering pages read. */
object OrderSdkConfig {
    /** How the ordering pages snap the device position to an address. */
    @JvmStatic
    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null
}
