package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * The location a request of a flow (the "flow_type" of its post body) is made for: a flow that keeps
 * its own location names itself ([LocationFlowParams.flowIdentifier]) and its fulfilment type; every
 * other request, and a null flow type, uses the app's location.
 */
object FlowSpecificLocationManager {

    /** A flow that keeps its own location: its id, how it is fulfilled and the location picked in it. */
    class LocationFlowParams(
        val flowIdentifier: String? = null,
        val fulfillmentType: String? = null,
        val location: ZomatoLocation? = null
    )

    /** The flow of [flowType], or null for the default flow; no page of this build keeps a location of its own. */
    @JvmStatic
    fun getLocationFlowParams(flowType: String?): LocationFlowParams? = null

    /** The location of the flow [locationInfo], else the app's location. */
    @JvmStatic
    fun getLocation(locationInfo: LocationFlowParams?): ZomatoLocation? =
        locationInfo?.location ?: LocationKitUtils.getCurrentLocation()
}
