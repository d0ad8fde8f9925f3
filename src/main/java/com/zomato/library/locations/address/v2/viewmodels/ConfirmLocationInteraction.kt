/*
 * Lists everything the confirm-location screen and its map read from, or send to, the view model
 * behind them. State arrives as LiveData to observe, one-shot events as SingleLiveEvent, and user
 * actions as plain calls. Because the interface extends AddressCallbacks and
 * LocationHeaderView.OnChangeButtonListener, an implementation also receives the tag-row callbacks
 * and taps on the header's change button.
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

/**
 * What the confirm-location screen and the map see of ConfirmLocationViewModel: its state and
 * events, and the user actions they forward.
 */
interface ConfirmLocationInteraction : AddressCallbacks, LocationHeaderView.OnChangeButtonListener {
    /**
     * Takes the same Pair<String, String> that getTitleMessageEvent emits.
     */
    fun showTitleMessage(noLocationPopup: Pair<String, String>)
    fun dismissKeyboard()
    fun onVisibilityChanged(isVisible: Boolean)
    /**
     * One-shot events are SingleLiveEvent; this one carries the chosen search result as
     * AddressSaveData.
     */
    fun getSearchResultEvent(): SingleLiveEvent<AddressSaveData>
    fun getMapBounds(): LiveData<LatLngBounds>
    fun getBottomContainerVisible(): LiveData<Boolean>
    fun setMapFooter(footer: LocationMapFooter)
    fun refreshLocation()
    fun onIdentifierClicked(identifier: String)
    fun getLocationSearchConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig>
    fun getProgressVisibility(): LiveData<Int>
    fun getPrimaryButton(): LiveData<ButtonData>
    /**
     * A Void event carries no payload; only the fact that it fired matters. The
     * go-to-current-location and close events work the same way.
     */
    fun getNavigationEvent(): SingleLiveEvent<Void>
    fun setAddressText(event: String)
    fun clearMarkers()
    fun isMapReady(): Boolean
    /**
     * Read and written together with setPinAnimator; both allow null.
     */
    fun getPinAnimator(): ObjectAnimator?
    fun getGoToCurrentLocationEvent(): SingleLiveEvent<Void>
    fun getActionItemEvent(): SingleLiveEvent<ActionItemData>
    fun showLoader()
    /**
     * The field callbacks here, together with onFieldTextChanged and onFieldEnded, are keyed by
     * the field identifier.
     */
    fun onFieldStarted(identifier: String, text: String)
    fun getSearchStarterEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig>
    fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig>
    fun setPinAnimator(animator: ObjectAnimator?)
    fun getSearchBarConfig(): LiveData<SearchBarConfig>
    fun getTitleMessageEvent(): SingleLiveEvent<Pair<String, String>>
    /**
     * Gives both the new text and the text before the change.
     */
    fun onFieldTextChanged(identifier: String, text: String, oldText: String)
    fun hideMap()
    fun onFieldEnded(identifier: String, entry: String)
    fun getCameraLatLng(): LiveData<ZLatLng>
    fun getHeaderData(): LiveData<TextData>
    /**
     * Null is accepted here.
     */
    fun setActionButton(button: ButtonData?)
    fun showSearchBar()
    fun getMapPadding(): LiveData<Int>
    fun getNetworkResultEvent(): SingleLiveEvent<AddressNetworkResult>
    fun getCombinedState(): LiveData<Boolean>
    fun getSecondaryButton(): LiveData<ButtonData>
    fun getMapData(): LiveData<MapData>
    fun performAction(actionItemData: ActionItemData?)
    fun getSearchHint(): LiveData<String>
    fun getLoadState(): LiveData<LoadState>
    fun getResultEvent(): SingleLiveEvent<AddressResultModel>
    fun getAddressTitle(): LiveData<String>
    /**
     * A plain list rather than LiveData, so it reflects the items at the time of the call.
     */
    fun getItems(): List<UniversalRvData>
    fun getPoiList(): LiveData<List<POIData>>
    fun getCenterLatLng(): LiveData<ZLatLng>
    fun setLocation(zomatoLocation: ZomatoLocation)
    fun getHeaderInfo(): LiveData<HeaderInfo>
    fun getAddress(): LiveData<String>
    /**
     * The reverse-geocode response may be null.
     */
    fun onReverseGeocodeResult(response: LocationFromLatLngResponse?)
    fun getCloseEvent(): SingleLiveEvent<Void>
    /**
     * A plain Long, paired with setLocationTimestamp.
     */
    fun getLocationTimestamp(): Long
    fun retryLoad()
    fun getConfirmButton(): LiveData<ButtonData>
    /**
     * Null is accepted here.
     */
    fun setPinInfo(info: PinLocationInfo?)
    fun getMapFooter(): LiveData<LocationMapFooter>
    fun moveCamera(latLng: ZLatLng)
    fun getLocationPromptModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    fun getMessage(): LiveData<MessageData>
    fun onRightButtonClicked(item: ActionItemData?)
    fun setLocationTimestamp(timestamp: Long)
    fun getLoadingVisible(): LiveData<Boolean>
    fun getBottomMessage(): LiveData<MessageData>
    /**
     * This returns MediatorLiveData rather than LiveData, so callers can add sources to it as well
     * as observe it.
     */
    fun getButtonLoadingState(): MediatorLiveData<Boolean>
    fun resetState()
    fun getSearchEnabled(): LiveData<Boolean>
    fun getMyLocationVisible(): LiveData<Boolean>
    /**
     * A plain Boolean read at call time, like isMapReady.
     */
    fun isSearchActive(): Boolean
    fun showPermissionPrompt()
    fun setSearchBarEnabled(enabled: Boolean)
    fun getMapLoaded(): LiveData<Boolean>
}
