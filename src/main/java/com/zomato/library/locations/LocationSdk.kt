package com.zomato.library.locations

import com.zomato.android.locationkit.utils.LocationKit

/**
 * Entry points of the location flows used by the home screen.
 */
object LocationSdk {
    /** A full-screen location fragment is on screen (home holds its blockers back meanwhile). */
    @JvmStatic
    var isLocationFragmentVisible: Boolean = false

    /**
     * The location settings could not be turned on: the location is detected from whatever
     * position the device still has, for the screens listening to LocationKit.
     */
    @JvmStatic
    fun onLocationResolutionFailed() {
        LocationKit.getInstance().detectLocationForListeners(false)
    }
}
