package com.zomato.library.locations.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import java.io.Serializable
import com.zomato.library.locations.address.v2.AddressResultModel

/**
 * The location search list: the current-location row first, then the user's locations while no
 * query is typed, or the search results for the query. Picking a row picks its location.
 */
class LocationSearchViewModel(val model: com.zomato.library.locations.search.model.LocationSearchModel) :
    ViewModel(),
    LocationSearchModel,
    LocationAdapter.LocationActions,
    LocationSearchListener,
    LocationSearchListener.LocationHandler {

    private var query = ""

    /** The page of the query's results last asked for (0: the first). */
    var searchPageIndex = 0

    /** The position of the search result last picked (0: none). */
    var selectedPosition = 0

    /** Told of the search results picked; none unless the screen sets one. */
    var tracker: LocationSearchEventsListener? = null

    fun getTrackingSource(): String? = model.config.source?.source

    fun getTrackingSessionId(): String = model.config.sessionId

    private val rows = MediatorLiveData<List<RecyclerItem>>()
    override val items: LiveData<List<RecyclerItem>> = rows

    override val locationSelectedEvent = SingleLiveEvent<ZomatoLocation>()
    override val currentLocationEvent = SingleLiveEvent<Void>()
    override val confirmLocationEvent = SingleLiveEvent<ConfirmLocationFragment.InitModel>()
    override val currentLocationClickEvent = SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel?, ZomatoLocation?>>()

    /** The text search is the list's one loader (id [LOADER_SEARCH]). */
    override val loadStateLiveData: LiveData<Pair<Int, LoadState?>> = model.searchState.map { Pair(LOADER_SEARCH, it) }

    init {
        rows.addSource(model.userLocations) { rebuild() }
        rows.addSource(model.searchResults) { rebuild() }
    }

    private fun rebuild() {
        val locations = if (query.isBlank()) {
            model.userLocations.value.orEmpty().map { LocationItemData(it, isSavedLocation = true) }
        } else {
            model.searchResults.value.orEmpty().map { LocationItemData(it) }
        }
        rows.value = listOf<RecyclerItem>(CurrentLocationItemDataV2()) + locations
    }

    override fun loadFirstPage() {
        model.loadUserLocations()
        rebuild()
    }

    override fun onSearchQueryChanged(query: String) {
        this.query = query
        model.search(query)
        rebuild()
    }

    /** A row for a saved address (curated lists). */
    fun createAddressItem(position: Int, address: UserAddress): RecyclerItem =
        LocationItemData(ZomatoLocationDataMapper.toZomatoLocation(address), isSavedLocation = true)

    // ----- list actions -----
    override fun onLocationSelected(data: LocationItemData) {
        model.selectedLocationItem.value = data
        locationSelectedEvent.value = data.location
    }

    override fun onLocationClicked(data: LocationItemData) = onLocationSelected(data)

    /**
     * Goes through [fetchCurrentLocation]: the device position (fetched when none is known) shows on
     * the map behind the confirm step already open and the list closes, as for a picked row.
     */
    override fun onCurrentLocationClicked() {
        currentLocationClickEvent.value = Pair(null, null)
    }

    /** The current-location row was tapped. */
    override fun onAddressTextClicked(text: String) = onCurrentLocationClicked()

    override fun onLocationActionClicked(data: LocationItemData, action: String) {
        if (action == LocationItemData.ACTION_SELECT) onLocationSelected(data)
    }

    /** The device position is to be shown: with the permission held and no position yet, one is fetched first. */
    override fun fetchCurrentLocation() {
        val kit = LocationKitUtils.getInstance()
        if (kit.locationManager.lastDeviceLocation == null && LocationKitUtils.isLocationPermissionGranted()) {
            kit.fetchDeviceLocation(ResourceUtils.getContext(), false) { if (it != null) currentLocationEvent.value = null }
        } else {
            currentLocationEvent.value = null
        }
    }

    override fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        confirmLocationEvent.value = initModel
    }

    override fun getLocationHandler(): LocationSearchListener.LocationHandler = this

    override fun getAddressFormSource(): AddressFormSource = AddressFormSource.LOCATION_SEARCH

    /** Saved addresses are edited and removed in the address book, not from this list. */
    override fun onLocationRemoved(data: LocationItemData) = Unit
    override fun onLocationEdited(data: LocationItemData) = Unit
    override fun onLocationDeleted(data: LocationItemData) = Unit
    override fun onLocationIndexChanged(index: Int) = Unit
    override fun onTagClicked(tag: String) = Unit
    override fun onAddAddressClicked() = Unit
    override fun onSeeMoreClicked() = Unit
    override fun onSharingToggled(isShared: Boolean, shouldShowStatus: Boolean) = Unit
    override fun onSharingInfoImpressed() = Unit
    override fun onSharingInfoDismissed() = Unit
    override fun onItemClicked() = Unit

    /** The list's action row (add an address) was tapped. */
    override fun onActionClicked() = onAddAddressClicked()

    /** A curated list update for the screen. */
    class CuratedDataEvent(val data: CuratedData)

    /** Events of the search list for its screen. */
    sealed class SearchEvent

    /** Actions the search list asks its screen to run. */
    sealed class ActionEvent

    /** Where picking in the search list leads. */
    sealed class SearchAction {
        class LocationSelected(val location: ZomatoLocation) : SearchAction()
        class OpenNewUserLocation(val initData: Serializable?) : SearchAction()
        object OpenAddressForm : SearchAction()
    }

    companion object {
        const val LOADER_SEARCH = 0

        /** Nothing is set up ahead of a result's tracking: the files name no state for it. */
        @JvmStatic
        fun prepareTracking() = Unit
    }

    class Factory(private val model: com.zomato.library.locations.search.model.LocationSearchModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchViewModel(model) as T
    }

    /** The address flow ended on [result]: its location is the one picked. */
    override fun onLocationSelected(result: AddressResultModel) {
        result.location?.let { locationSelectedEvent.value = it }
    }

    /** The map's footer, as last reported. */
    var mapFooter: LocationMapFooter? = null

    override fun onLocationMapFooterChanged(footer: LocationMapFooter?) {
        mapFooter = footer
    }
}
