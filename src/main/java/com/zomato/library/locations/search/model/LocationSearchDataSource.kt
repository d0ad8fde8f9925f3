/*
 * Declares everything the location search screen works with. The UI calls its action methods to
 * refresh the location, edit the query, retry, and select, remove or edit addresses. The UI also
 * observes its LiveData models and one-shot SingleLiveEvent channels and reads its status flags.
 * It extends UploadManagerListener, so any implementation must also handle upload callbacks. The
 * interface does not say which calls update which models, and it fixes no call order.
 */
package com.zomato.library.locations.search.model

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * State, events and actions of the location search screen.
 */
interface LocationSearchDataSource : UploadManagerListener {

    // Callbacks and Events
    suspend fun fetchUserLocation()
    fun refreshLocation()
    /**
     * Typed Void, so the event carries no payload and only its firing matters.
     */
    val refreshEvent: SingleLiveEvent<Void>
    fun onSearchQueryChanged(query: String)
    fun retryLoad()
    fun clearSearch()

    /**
     * A selection can arrive by list position here or by item object in onItemSelected, and the
     * two paths exist side by side.
     */
    fun onAddressSelected(index: Int)
    fun onItemSelected(item: LocationItemData)
    fun clearSelection()
    fun onAddressRemoved(item: LocationItemData)
    fun onAddressEdited(item: LocationItemData)
    fun isLocationValid(location: ZomatoLocation): Boolean
    fun handleAddressResult(addressResult: AddressResultModel)

    // Models
    val searchResultsLiveData: MutableLiveData<Any>
    /**
     * Exposed as MutableLiveData of Any, so observers must cast the value, and any holder of this
     * interface can also post to it.
     */
    val addressListLiveData: MutableLiveData<Any>
    val errorMessageLiveData: LiveData<MessageData?>
    val messageLiveData: LiveData<MessageData?>
    val loadStateLiveData: LiveData<Pair<Int, LoadState?>>
    val headerData: LiveData<TextData?>
    val pinLocationLiveData: LiveData<PinLocationInfo?>
    val reverseGeocodeLiveData: LiveData<LocationFromLatLngResponse?>
    val mapFooterLiveData: LiveData<LocationMapFooter?>
    /**
     * The pair may be null, and each of its two strings may also be null.
     */
    val cityAreaLiveData: LiveData<Pair<String?, String?>?>
    val searchTextLiveData: MutableLiveData<Any?>
    val locationLiveData: MutableLiveData<Any?>
    val currentLocationName: String
    val city: String?
    val errorEvent: SingleLiveEvent<String?>
    val toastEvent: SingleLiveEvent<String?>
    val navigationEvent: SingleLiveEvent<Any?>
    val itemClickEvent: SingleLiveEvent<LocationItemData?>
    val dismissEvent: SingleLiveEvent<Any?>
    /**
     * Ties this contract to the nested ActionEvent type of LocationSearchViewModel.
     */
    val actionEvent: SingleLiveEvent<LocationSearchViewModel.ActionEvent?>
    val buttonData: LiveData<ButtonData?>
    /**
     * Nullable, so null and an empty list are distinct states for callers.
     */
    val snippets: List<TopSearchSnippetV2>?

    // Status Flags
    val isLocationLoading: Boolean
    val isServiceable: Boolean
    val isSearchActive: Boolean
    val isCurrentLocationSelected: Boolean
    val isCurrentLocationAllowed: Boolean
    val isLocationPermissionGranted: Boolean
    val isGpsEnabled: Boolean
    val isRefreshing: Boolean
    val isPinLocationMode: Boolean
    val isAddressSaved: Boolean
    val isSearchInProgress: Boolean
    val isSearchEnabled: Boolean
    val hasAddresses: Boolean
    /**
     * Nullable, like savedAddresses below, so callers must handle a missing value.
     */
    val selectedAddressId : String?
    val savedAddresses : List<UserAddress>?
    val searchText : String

    // Enums / Params
    val resultType: ResultType
    val starterConfig: LocationSearchActivityStarterConfig
    /**
     * Nullable Int, so an absent value is null rather than a sentinel number.
     */
    val resId: Int?
    val handler: Handler

    fun getItemCount(): Int
}
