package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSaveData
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * State of the location search screen shared by its fragments: the flow it runs (from the starter
 * config), the layout switches its fragments ask for, and the location the user ends up picking.
 */
class LocationSearchActivityViewModel(val config: LocationSearchActivityStarterConfig) : ViewModel() {

    val locationFlowType: LocationFlow? = config.locationFlowType

    /** The map opens first and the search comes on top of it. */
    val isMapFirstFlow: Boolean = locationFlowType == LocationFlow.MAP_FIRST

    /** The address form is shown without a map. */
    val isMaplessFlow: Boolean = locationFlowType == LocationFlow.MAPLESS

    val shouldConfirmUserDismiss: Boolean = config.confirmUserDismissOnAddAddress
    /** The confirm step was opened for a new address (mapless save-address flow). */
    var isAddressFlow: Boolean = false

    /** The screen was opened to add an address. */
    fun isAddAddressFlow(): Boolean = locationFlowType == LocationFlow.ADD_ADDRESS

    val isKeyboardVisible = MutableLiveData(false)
    val locationResult = MutableLiveData<AddressNetworkResult?>()
    val searchBarConfig = MutableLiveData<SearchBarConfig>()
    val titleData = MutableLiveData<TextData>()
    val progressState = MutableLiveData<Int>()

    /** Location the map is to show (picked in the search list). */
    val mapLocation = MutableLiveData<ZomatoLocation>()

    /** Location the user confirmed; the screen closes with it. */
    val selectedLocation = MutableLiveData<ZomatoLocation?>()

    val crossButtonVisibility = MutableLiveData<Boolean>()
    val dimBackgroundVisibility = MutableLiveData<Boolean>()
    val bottomSheetExpanded = MutableLiveData<Boolean>()
    val statusBarDarkEvent = MutableLiveData<Boolean>()

    val addressResultEvent = SingleLiveEvent<AddressResultModel?>()
    val changeLocationClosedEvent = SingleLiveEvent<Void>()
    val finishEvent = SingleLiveEvent<Void>()
    val hideKeyboardEvent = SingleLiveEvent<Void>()
    val showMapEvent = SingleLiveEvent<Void>()
    val confirmLocationEvent = SingleLiveEvent<ConfirmLocationFragment.InitModel>()
    val mapFlowEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    val addAddressEvent = SingleLiveEvent<Void>()

    /** Map events: the search state changed, a spot or a location is to be shown, the map was shown or hidden. */
    val searchStateEvent = SingleLiveEvent<Void>()
    val pinLocationEvent = SingleLiveEvent<ZLatLng>()
    val locationChangeEvent = SingleLiveEvent<ZomatoLocation?>()
    val mapStateEvent = SingleLiveEvent<Boolean>()

    /** The map's proceed button was tapped at this spot. */
    val proceedEvent = SingleLiveEvent<ZLatLng?>()

    fun onProceed(latLng: ZLatLng?) {
        proceedEvent.value = latLng
    }

    fun onAddressResult(result: AddressResultModel?) {
        addressResultEvent.value = result
    }

    /** The user confirmed [location]: it is kept and the screen closes. */
    fun onLocationSelected(location: ZomatoLocation) {
        selectedLocation.value = location
        finishEvent.value = null
    }

    class Factory(private val config: LocationSearchActivityStarterConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchActivityViewModel(config) as T
    }

    companion object {
        /** The map is added with the confirm step already behind it, before it is shown. */
        @JvmStatic
        var isMapPreloadEnabled: Boolean = false
    }

    fun setSelectedLocation(location: ZomatoLocation?) {
        selectedLocation.value = location
    }

    /** A search result as (confirm step's init model, location): its location becomes the selected one. */
    fun setLocationPair(pair: Pair<*, *>) {
        setSelectedLocation(pair.second as? ZomatoLocation)
    }

    /** A tap on the map: the keyboard goes away. */
    fun handleMapClick() {
        hideKeyboardEvent.value = null
    }

    /** The current-location button: the map moves to the device's last known spot, when there is one. */
    fun onCurrentLocationClicked() {
        val device = LocationKitUtils.getInstance().locationManager.lastDeviceLocation ?: return
        pinLocationEvent.value = ZLatLng(device.latitude, device.longitude)
    }

    /** Records a tap of the location pages under [eventName]. */
    fun trackEvent(eventName: String) {
        val builder = TableEventTracker.Builder()
        builder.eventName = eventName
        builder.send()
    }

    /** What the page was opened with. */
    val initModel: LocationSearchActivityStarterConfig
        get() = config

    /** The picked location could not be resolved: the page's load fails with [data]'s message. */
    fun onAddressSaveFailed(data: AddressSaveData.LocationFailed) {
        locationResult.value = AddressNetworkResult(LoadState.FAILED, message = data.message)
    }

    /** The search list's "use current location" row: the same as the map's current-location button. */
    fun onUseCurrentLocationClicked() = onCurrentLocationClicked()

    /** The search's back was tapped: the search closes, so the keyboard goes. */
    fun onBackClicked() {
        isKeyboardVisible.value = false
    }

    /** [onBackClicked] and [trackEvent] under the names the pages' buttons call. */
    fun onSearchBackClicked() = onBackClicked()
    fun trackScreenEvent(eventName: String) = trackEvent(eventName)

    /** A location fetched for the search ([isCurrentLocation] when it is the device's own): the map moves there. */
    fun onLocationReceived(location: Location?, isCurrentLocation: Boolean) {
        location ?: return
        pinLocationEvent.value = ZLatLng(location.latitude, location.longitude)
    }

    /** A message for the search page (a title and subtitle). */
    val messageEvent = SingleLiveEvent<com.zomato.android.locationkit.data.MessageData>()

    fun showMessage(data: com.zomato.android.locationkit.data.MessageData) {
        messageEvent.value = data
    }

    /** The user moved the map by hand; what the screen does then is in no file. */
    fun setMapMoved(moved: Boolean) = Unit
}
