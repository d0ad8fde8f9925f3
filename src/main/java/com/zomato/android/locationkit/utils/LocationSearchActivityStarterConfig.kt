package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * How a location search screen is opened: where it was opened from, what it shows and which flow
 * it runs. It travels in the screen's arguments (StarterConfigUtils) and is handed on to the
 * confirm-location and save-address steps.
 */
data class LocationSearchActivityStarterConfig(
    val searchType: SearchType = SearchType.DEFAULT,
    val shouldAddCurrentAddressIfReachable: Boolean = true,
    val locationSearchSource: LocationSearchSource? = null,
    val title: String? = null,
    val isGuestUser: Boolean = false,
    val userSelectedLocation: Boolean = false,
    val fetchHyperlocAddress: Boolean = false,
    val isV3Enabled: Boolean = false,
    val enableRevamp: Boolean = false,
    val enableDeliverySkipped: Boolean = false,
    val sessionId: String = LocationSessionHandler.getSessionId(),
    val resId: Int? = null,
    val isNewUserFlow: Boolean = false,
    val isDarkModeEnabled: Boolean = false,
    val isLocationFullScreen: Boolean = false,
    val isNewAddAddressFlowEnabled: Boolean = false,
    val confirmUserDismissOnAddAddress: Boolean = false,
    var locationFlowType: LocationFlow? = null,
    var mapConfig: MapConfig? = null,
    var addAddressModel: Serializable? = null,
    val extraTrackingData: HashMap<String, String>? = null,
) : Serializable {

    /** The screen the search was opened from. */
    val source: LocationSearchSource?
        get() = locationSearchSource

    /**
     * Location the map step opens at, and the saved address being edited, if any.
     */
    data class MapConfig(
        var zomatoLocation: ZomatoLocation? = null,
        var userAddress: UserAddress? = null,
    ) : Serializable
}
