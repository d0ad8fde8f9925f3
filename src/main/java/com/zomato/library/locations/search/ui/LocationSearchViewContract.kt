/*
 * Contract between the location search UI and its backing model. It extends
 * LocationAdapter.LocationActions with commands the UI calls, such as query changes, fetching,
 * address selection and deletion, location results, refresh and back press. It also exposes the
 * state the UI observes. Output flows through three kinds of holders: LiveData, which hands its
 * latest value to new observers; SingleLiveEvent fields for events; and MediatorLiveData for
 * values built from other sources. Plain properties such as cityName, selectedAddressId and
 * searchText are read directly without observation.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSaveData
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.SearchResult
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchViewContract : LocationAdapter.LocationActions {
    fun setSearchQuery(query: String)

    fun fetchData()

    fun setLoadingVisible(isVisible: Boolean)

    /**
     * loadStateLiveData carries the same Int and LoadState types as a pair.
     */
    fun updateLoadState(loadState: LoadState, loaderId: Int)

    fun handleAddressResponse(response: AddressNetworkResult?)

    fun onAddressSelected(addressResult: AddressResultModel)

    fun refreshAddresses()

    fun onLocationReceived(location: Location?, isCurrentLocation: Boolean)

    fun resetSearchState()

    fun onAddressDeleted(address: UserAddress)

    fun onConfirmLocationClicked()

    fun onBackPressed()

    fun onSearchQueryChanged(query: String?)

    val searchQueryLiveData: MutableLiveData<String>

    val searchResultsEvent: SingleLiveEvent<SearchResult>

    val scrollPositionEvent: SingleLiveEvent<Int>

    /**
     * The Void? payload means emissions carry no data; observers react only to the event arriving.
     */
    val retryEvent: SingleLiveEvent<Void?>

    val addressSaveEvent: SingleLiveEvent<AddressSaveData>

    val addressResultEvent: SingleLiveEvent<Pair<AddressResultModel, ResultType>>

    val loadStateLiveData: LiveData<Pair<Int, LoadState>>

    val isSearchEmpty: Boolean

    val errorMessageEvent: SingleLiveEvent<String>

    val locationSelectedEvent: SingleLiveEvent<ZomatoLocation>

    val permissionRequestEvent: SingleLiveEvent<Boolean>

    val locationDetailsLiveData: LiveData<LocationFromLatLngResponse>

    /**
     * The ZomatoLocation is paired with a ResultType, just as addressResultEvent pairs one with an
     * AddressResultModel.
     */
    val locationResultEvent: SingleLiveEvent<Pair<ZomatoLocation, ResultType>>

    val messageLiveData: LiveData<MessageData>

    val headerData: LiveData<TextData>

    val toastMessageEvent: SingleLiveEvent<String>

    val confirmLocationEvent: SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>

    val curatedDataEvent: SingleLiveEvent<LocationSearchViewModel.CuratedDataEvent>
    val event: SingleLiveEvent<LocationSearchViewModel.SearchEvent>

    val cityName: String
    val pinnedAddressId: Int?
    val pinnedAddressConfig: PinnedAddressConfig?
    val isCurrentLocationAllowed: Boolean
    val isAddressFlowActive: Boolean
    val selectedAddressId: Int?
    val loadingEvent: SingleLiveEvent<Boolean>
    val visibilityEvent: SingleLiveEvent<Boolean>

    /**
     * Unlike curatedDataEvent, this holds a single nullable RecyclerItem as observable state
     * rather than the view model's CuratedDataEvent type.
     */
    val curatedDataLiveData: LiveData<RecyclerItem?>
    val errorDataLiveData: LiveData<MessageData?>

    val buttonData: LiveData<ButtonData?>

    val mapFooterLiveData: LiveData<LocationMapFooter?>
    val pinLocationInfoLiveData: LiveData<PinLocationInfo?>
    /**
     * Each element of the Triple is nullable, so observers must handle any of the location, the
     * LocationFromLatLngResponse or the pin info being absent.
     */
    val combinedLocationData: MediatorLiveData<Triple<Location?, LocationFromLatLngResponse?, PinLocationInfo?>>
    val currentLocationLiveData: MediatorLiveData<Location?>
    /**
     * Both the pair and each of its strings may be null.
     */
    val latLngPairLiveData: LiveData<Pair<String?, String?>?>

    val searchText: String

    val confirmLocationInitEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel>
    /**
     * Mutable LiveData counterpart of the plain isCurrentLocationAllowed flag; the interface
     * itself does not tie the two together.
     */
    val isCurrentLocationAllowedLiveData:MutableLiveData<Boolean>
    val titleText: String
}
