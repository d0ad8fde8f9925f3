/*
 * Declares what the view model behind the map-based location picker must provide: one-shot
 * SingleLiveEvent signals for navigation, results and failures, LiveData state that the map screen
 * renders, and handlers the screen calls for camera movement, clicks and location responses. It
 * also inherits the address, field-interaction, search-text and header change-button interfaces,
 * so one object can be handed to the screen as all of these listeners.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSaveData
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.views.LocationHeaderView
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

import kotlin.Pair

/**
 * Any implementer must also satisfy the four inherited interfaces, so a view can pass the same
 * instance as its address, field, search-text and header change-button listener.
 */
interface AddressLocationViewModel :
    AddressCallbacks,
    AddressFieldItemViewModel.AddressFieldInteraction,
    LocationTextSource,
    LocationHeaderView.OnChangeButtonListener {

    // ── Events
    val actionItemEvent: SingleLiveEvent<ActionItemData?>
    /**
     * Star-projected events like this one and failEvent can be observed through this type, but no
     * value can be posted through it because the payload type is unknown to callers.
     */
    val connectionEvent: SingleLiveEvent<*>
    val searchResultEvent: SingleLiveEvent<AddressSaveData?>
    val failEvent: SingleLiveEvent<*>
    val closeEvent: SingleLiveEvent<Void?>
    val searchStarterEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig?>
    val locationSubmitEvent: SingleLiveEvent<AddressResultModel?>
    val networkResultEvent: SingleLiveEvent<AddressNetworkResult?>
    /**
     * Either part of this pair may be null, unlike the non-null pair that showTitleMessage takes,
     * so observers must handle a missing title or message.
     */
    val titleMessageEvent: SingleLiveEvent<Pair<String?, String?>>

    // ── LiveData observables
    val headerInfo: LiveData<HeaderInfo?>
    /**
     * Unlike its neighbours this is a plain List rather than LiveData, so it sends no change
     * notification and must be read again whenever the current rows are needed.
     */
    val items: List<UniversalRvData>
    val loadState: LiveData<LoadState?>
    val actionButtonData: LiveData<ButtonData?>
    val secondaryButtonData: LiveData<ButtonData?>
    val poiList: LiveData<List<POIData>?>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?>
    val mapFooter: LiveData<LocationMapFooter?>
    val mapBounds: LiveData<LatLngBounds?>
    val mapData: LiveData<MapData?>
    val mapTitle: LiveData<TextData?>
    val errorMessage: LiveData<MessageData?>
    val message: LiveData<MessageData>
    val confirmButtonData: LiveData<ButtonData?>
    val address: LiveData<String?>
    val addressTitle: LiveData<String?>
    val addressSubtitle: LiveData<String?>
    val locationPromptData: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    val currentLatLng: LiveData<ZLatLng?>
    val isLoading: LiveData<Boolean>
    val showFooter: LiveData<Boolean>
    val showMyLocationButton: LiveData<Boolean>
    val showPin: LiveData<Boolean>
    val showShimmer: LiveData<Boolean>
    val mapBottomPadding: LiveData<Int?>
    val footerHeight: LiveData<Int?>
    /**
     * Both mediators are exposed with a star type, so callers can read their values only as Any?
     * and must know the concrete type from the implementer.
     */
    val mapStateLiveData: MediatorLiveData<*>
    val footerStateLiveData: MediatorLiveData<*>
    val addressSearchBarData: LiveData<SearchBarConfig?>

    // ── Location-specific access
    val moveToLocationLatLng: LiveData<ZLatLng?>
    /**
     * This property is read-only, and setPinAnimator replaces the animator, accepting null.
     */
    val pinAnimator: ObjectAnimator?
    fun setPinAnimator(pinAnimator: ObjectAnimator?)
    fun setActionButton(actionButtonData: ButtonData?)
    fun moveMap(latLng: ZLatLng)
    fun refreshLocation()
    fun retryLoading()
    fun onCameraIdle()
    fun onCameraMoveStarted()
    fun onMyLocationClicked()
    fun onSearchBarClicked()
    fun onConfirmClicked()
    fun onMapLoaded()
    fun onLocationSelected(location: ZomatoLocation)
    fun onLocationResponse(response: LocationFromLatLngResponse?)
    fun updatePinLocationInfo(pinLocationInfo: PinLocationInfo?)
    fun updateFooter(footer: LocationMapFooter)
    fun handleActionItem(actionItemData: ActionItemData?)
    fun showTitleMessage(message: Pair<String, String>)
    fun updateAddressText(text: String)
    /**
     * Exposed as a read-only Long, and setLocTimestamp is the only setter this interface declares
     * for a timestamp.
     */
    val lastLocationTimestamp: Long
    fun setLocTimestamp(locTimestamp: Long)
    fun setSearchBarOnBottom(onBottom: Boolean)
    fun setMapMoving(moving: Boolean)
    fun resetFlowComplete()
    /**
     * isGpsFetchInProgress is a property and isMapReady is a function, but both give a snapshot at
     * the moment of reading rather than an observable, so callers must poll them when they need a
     * fresh answer.
     */
    val isGpsFetchInProgress: Boolean
    fun isMapReady(): Boolean
}
