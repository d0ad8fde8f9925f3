/*
 * Passes each camera-move-start event of a GoogleMap on to the given LocationMapFragment, with its
 * reason code unchanged.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.gms.maps.GoogleMap
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/** Hands the map's camera move starts to [fragment]. */
class CameraMoveStartedForwarder(val fragment: LocationMapFragment) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) = fragment.onCameraMoveStarted(reason)
}
