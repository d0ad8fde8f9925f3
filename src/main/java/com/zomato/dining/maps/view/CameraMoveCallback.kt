package com.zomato.dining.maps.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Ends a camera move of the dining map to [latLng]: when the move finishes, a move asked with
 * [clearOverlays] (a new location) hides the card list and loads the map there; others leave the
 * map as it is. [isEnabled] is the caller's enabled state at the time of the move.
 */
class CameraMoveCallback(
    private val fragment: DiningMapsFragment,
    private val latLng: LatLng,
    private val clearOverlays: Boolean,
    private val isEnabled: Boolean
) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        if (!fragment.isAdded || !clearOverlays) return
        fragment.restoreOverlayViews()
        fragment.retainFilterRailAndRefresh()
    }

    override fun onCancel() {}
}
