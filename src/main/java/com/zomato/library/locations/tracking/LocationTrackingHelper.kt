package com.zomato.library.locations.tracking

import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Tracking of the location search screen, supplied by the app (LocationSearchActivity
 * .provideTrackingHelper); extraTrackingData is the starter config's extra tracking data.
 */
interface LocationTrackingHelper {
    fun trackLocationPageOpened(sessionId: String, resId: String, source: LocationSearchSource?)

    fun trackMapShown(trackingData: BaseTrackingData?, extraTrackingData: HashMap<String, String>?)

    fun trackMapBackPressed(trackingData: BaseTrackingData?, extraTrackingData: HashMap<String, String>?)
}
