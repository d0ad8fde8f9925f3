/*
 * Backs the confirm-location screen by taking most LiveData and events from ConfirmLocationRepo in
 * init and exposing them through the ConfirmLocationInteraction getters, while UI callbacks are
 * forwarded to the repo. Taps on the confirm, change and retry buttons end in performAction, which
 * switches on the action type string to fire an event, ask the repo to save or proceed, or start a
 * location-details fetch. That fetch gets this ViewModel as its callback, and the result comes
 * back through onLocationResolved or onLocationError. buttonLoadingState merges the repo's submit
 * state with locationFetchInProgress, so the button shows loading for either. progressVisibility
 * is observed forever from init until onCleared removes that observer.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.application.zomato.R
import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.LocationPreferences
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressSaveData
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

import kotlin.Pair

class ConfirmLocationViewModel(@JvmField val repo: ConfirmLocationRepo) : ViewModel(), ConfirmLocationInteraction, LocationFetchCallback
{
    @JvmField
    val titleMessageEvent: SingleLiveEvent<Pair<String, String>>
    @JvmField
    val locationSearchConfigEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    @JvmField
    val searchResultEvent: SingleLiveEvent<AddressSaveData>
    @JvmField
    val resultEvent: SingleLiveEvent<AddressResultModel>
    // Typed Void, so it carries no payload and is fired by setting a null value, as the
    // "goto_current_location" action does.
    @JvmField
    val goToCurrentLocationEvent: SingleLiveEvent<Void>
    @JvmField
    val actionItemEvent: SingleLiveEvent<ActionItemData>
    @JvmField
    val messageEvent: SingleLiveEvent<String>
    @JvmField
    val closeEvent: SingleLiveEvent<Void>
    @JvmField
    val searchStarterEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    @JvmField
    val mapLoaded: LiveData<Boolean>
    @JvmField
    val bottomContainerVisible: LiveData<Boolean>
    @JvmField
    val mapFooter: LiveData<LocationMapFooter>
    @JvmField
    val locationPromptModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>
    @JvmField
    val mapData: LiveData<MapData>
    @JvmField
    val mapBounds: LiveData<LatLngBounds>
    @JvmField
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>
    @JvmField
    val confirmButton: LiveData<ButtonData>
    @JvmField
    val secondaryButton: LiveData<ButtonData>
    @JvmField
    val searchBarConfig: LiveData<SearchBarConfig>
    @JvmField
    val networkResultEvent: SingleLiveEvent<AddressNetworkResult>
    @JvmField
    val mapPadding: LiveData<Int>
    @JvmField
    val primaryButton: LiveData<ButtonData>
    @JvmField
    val searchEnabled: LiveData<Boolean>
    @JvmField
    val cameraLatLng: LiveData<ZLatLng>
    @JvmField
    val navigationEvent: SingleLiveEvent<Void>
    @JvmField
    val loadState: LiveData<LoadState>
    @JvmField
    val combinedState: LiveData<Boolean>
    @JvmField
    val centerLatLng: LiveData<ZLatLng>
    @JvmField
    val poiList: LiveData<List<POIData>>
    @JvmField
    val myLocationVisible: LiveData<Boolean>
    // Timestamp of a pending glow tap on the confirm button, set through setLocationTimestamp; 0
    // means none is pending, and clearMarkers logs and resets it to 0 at most once per tap.
    @JvmField
    var glowTapId: Long = 0L
    // Glow animation on the confirm button, stored by setPinAnimator and stopped in clearMarkers
    // on each confirm tap.
    @JvmField
    var glowAnimator: ObjectAnimator? = null
    @JvmField
    val loadingVisible: LiveData<Boolean>
    @JvmField
    val progressVisibility: LiveData<Int>
    @JvmField
    val stateObserver: LoaderVisibilityObserver
    // True while either the submit request is loading or a location-details fetch runs; each
    // source overwrites the value, so the last one to emit wins.
    @JvmField
    val buttonLoadingState: MediatorLiveData<Boolean>
    // Set to true just before LocationPreferences.fetchLocationDetails is called, and back to
    // false in onLocationResolved, onLocationError or onLoadingStateChanged.
    @JvmField
    val locationFetchInProgress: MutableLiveData<Boolean>
    @JvmField
    val searchHint: LiveData<String>
    @JvmField
    val addressTitle: LiveData<String>
    @JvmField
    val message: LiveData<MessageData>
    @JvmField
    val headerInfo: LiveData<HeaderInfo>
    @JvmField
    val bottomMessage: LiveData<MessageData>
    @JvmField
    val headerData: LiveData<TextData>
    // Holds the flag passed to setSearchBarEnabled.
    @JvmField
    var refreshOnResume: Boolean = false

    init
    {
        titleMessageEvent = SingleLiveEvent()
        locationSearchConfigEvent = SingleLiveEvent()
        searchResultEvent = SingleLiveEvent()
        resultEvent = SingleLiveEvent()
        goToCurrentLocationEvent = SingleLiveEvent()
        // actionItemEvent and closeEvent are the repo's own instances rather than new ones, so
        // whatever the repo posts to them reaches observers of this ViewModel.
        actionItemEvent = repo.getActionItemEvent()
        messageEvent = SingleLiveEvent()
        closeEvent = repo.getCloseEvent()
        searchStarterEvent = SingleLiveEvent()
        mapLoaded = repo.getMapLoaded()
        bottomContainerVisible = repo.getBottomContainerVisible()
        mapFooter = repo.getMapFooter()
        repo.getMapCenterEvent()
        locationPromptModel = repo.getLocationPromptModel()
        mapData = repo.getMapData()
        mapBounds = repo.getMapBounds()
        snappingConfig = repo.getSnappingConfig()
        confirmButton = repo.getConfirmButton()
        secondaryButton = repo.getSecondaryButton()
        // The mapped LiveData mirrors the repo's search bar data only while it has an active
        // observer.
        searchBarConfig = repo.getSearchBarData().map { it }
        networkResultEvent = repo.getNetworkResultEvent()
        mapPadding = repo.getMapPadding()
        primaryButton = repo.getPrimaryButton()
        searchEnabled = repo.getSearchEnabled()
        cameraLatLng = repo.getCameraLatLng()
        navigationEvent = repo.getNavigationEvent()
        loadState = repo.getLoadState()
        // True only for LoadState.LOADED; LOADING, FAILED, NO_CONTENT or null all map to false.
        combinedState = repo.getLoadState().map { it == LoadState.LOADED }
        centerLatLng = repo.getCenterLatLng()
        poiList = repo.getPoiList()
        myLocationVisible = repo.getMyLocationVisible()
        // True only for LoadState.LOADING, and this value feeds progressVisibility below.
        loadingVisible = repo.getLoadState().map { it == LoadState.LOADING }
        repo.getFieldsState().map { it }
        MutableLiveData<Any>()
        SingleLiveEvent<Any>()
        // Turns the loading flag into a view visibility: true gives View.VISIBLE and false gives
        // View.GONE, so the progress view takes no layout space when hidden.
        progressVisibility = loadingVisible.map { isLoading -> if (isLoading) View.VISIBLE else View.GONE }
        stateObserver = LoaderVisibilityObserver()
        buttonLoadingState = MediatorLiveData()
        locationFetchInProgress = MutableLiveData()
        searchHint = repo.getSearchHint()
        addressTitle = repo.getAddressTitle()
        repo.getBottomSheetData()
        repo.getFormData()
        message = repo.getMessage()
        headerInfo = repo.getHeaderInfo()
        bottomMessage = repo.getBottomMessage()
        headerData = repo.getHeaderData()
        // Once the submit request finishes, continue according to the flow type or show the error
        buttonLoadingState.addSource(repo.getSubmitState()) { state: LoadState? ->
            when (state) {
                // The flow type is read at the moment the submit finishes, not when it started.
                LoadState.LOADED -> {
                    val flowType = repo.getFlowType().value
                    // Flow types 1 and 2 reopen search with a config built for an address that is
                    // not saved, and 3 and 4 post the address result; for any other or null flow
                    // type a finished submit only clears the button's loading state.
                    if (flowType == 1 || flowType == 2) {
                        searchStarterEvent.value = repo.getSearchStarterConfig(false)
                    } else if (flowType == 3 || flowType == 4) {
                        resultEvent.value = repo.getAddressResult()
                    }
                }
                // A failed submit shows the retry or no-internet message instead of moving on.
                LoadState.FAILED -> showNetworkError()
                else -> Unit
            }
            // Runs after the when block, so LOADING gives true while LOADED, FAILED, other states
            // or null give false; on LOADED the navigation event is posted before the spinner
            // stops.
            buttonLoadingState.value = state == LoadState.LOADING
        }
        // Null emissions are skipped, so a fresh, unset locationFetchInProgress does not clear a
        // loading state set by a running submit.
        buttonLoadingState.addSource(locationFetchInProgress) { inProgress: Boolean? ->
            if (inProgress != null) {
                buttonLoadingState.value = inProgress
            }
        }
        // A mapped LiveData computes nothing without an active observer, so observing forever
        // keeps progressVisibility updating from ViewModel creation; onCleared must remove the
        // same observer instance.
        progressVisibility.observeForever(stateObserver)
    }

    override fun showTitleMessage(noLocationPopup: Pair<String, String>) {
        repo.showTitleMessage(noLocationPopup)
    }

    override fun dismissKeyboard() {
        // Besides telling the repo that a map drag started, this marks the location source as
        // "map_drag" for later tracking.
        repo.onMapDragStarted()
        repo.setLocationSource("map_drag")
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        repo.onVisibilityChanged(isVisible)
    }

    override fun getSearchResultEvent(): SingleLiveEvent<AddressSaveData> = searchResultEvent

    override fun getMapBounds(): LiveData<LatLngBounds> = mapBounds

    fun showNetworkError() {
        // Picks the message by connectivity: with a network available the user gets the try-again
        // text, and without one the no-internet text.
        val errorMessage: String = if (NetworkUtils.isNetworkAvailable()) {
            ResourceUtils.getString(R.string.error_try_again)
        } else {
            ResourceUtils.getString(R.string.emptycases_no_internet)
        }
        messageEvent.value = errorMessage
    }

    override fun getBottomContainerVisible(): LiveData<Boolean> = bottomContainerVisible

    fun openLocationSearch() {
        // A null saved-address flag is treated as false when the search config is built.
        val isSavedAddress = repo.getIsSavedAddress().value
        val args = repo.getSearchStarterConfig(isSavedAddress ?: false)
        locationSearchConfigEvent.value = args
    }

    override fun setMapFooter(footer: LocationMapFooter) {
        repo.setMapFooter(footer)
    }

    override fun refreshLocation() {
        searchStarterEvent.value = repo.getSearchStarterConfig(false)
    }

    override fun onIdentifierClicked(identifier: String) {
        // The identifier is not passed on; every identifier click is handled like a tap on a
        // disabled tag.
        repo.onTagClickedWhileDisabled()
    }

    override fun getLocationSearchConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig> = locationSearchConfigEvent

    override fun getProgressVisibility(): LiveData<Int> = progressVisibility

    override fun getPrimaryButton(): LiveData<ButtonData> = primaryButton

    override fun getNavigationEvent(): SingleLiveEvent<Void> = navigationEvent

    override fun setAddressText(event: String) {
        // Despite the method name, the string is sent to the repo as a tracking event name.
        repo.trackEvent(event)
    }

    // This is the confirm button tap handler: it logs a pending glow tap, stops the glow, tells
    // the repo and runs the button's click action.
    override fun clearMarkers() {
        val timestamp = glowTapId
        // Logs only when a tap timestamp is set and ViewAnimationUtils still considers it valid;
        // resetting glowTapId first keeps the same tap from being logged twice.
        if (timestamp != 0L && ViewAnimationUtils.isGlowTapValid(timestamp)) {
            glowTapId = 0L
            val value = confirmButton.value
            ViewAnimationUtils.logGlowTap(
                "GlowTap",
                "confirm_location",
                value?.text,
                ViewAnimationUtils.glowDelay.toString(),
                ViewAnimationUtils.glowInterval.toString()
            )
        }
        ViewAnimationUtils.stopGlowAnimation(glowAnimator, "confirm_location")
        val buttonData = repo.getConfirmButtonData()
        repo.onConfirmButtonClicked(buttonData)
        // A null button or null click action falls through performAction to showSearchBar.
        performAction(buttonData?.clickAction)
    }

    override fun isMapReady(): Boolean {
        val flowType = repo.getFlowType().value
        // A popup is needed only in flow type 1 with unsaved changes in the repo; in every other
        // case nothing is shown and false is returned.
        val showPopup = flowType == 1 && repo.hasUnsavedChanges()
        if (showPopup) {
            val noLocationPopup = Pair(
                ResourceUtils.getString(R.string.ordersdk_address_not_saved_title),
                ResourceUtils.getString(R.string.ordersdk_address_not_saved_subtitle)
            )
            // Posts the "address not saved" title and subtitle as a pair; the true return value
            // tells the caller the popup was raised.
            titleMessageEvent.value = noLocationPopup
        }
        return showPopup
    }

    override fun onLocationError() {
        // Clears the fetch flag before showing the error so the button leaves its loading state.
        locationFetchInProgress.value = false
        showNetworkError()
    }

    override fun getPinAnimator(): ObjectAnimator? = glowAnimator

    override fun getGoToCurrentLocationEvent(): SingleLiveEvent<Void> = goToCurrentLocationEvent

    override fun getActionItemEvent(): SingleLiveEvent<ActionItemData> = actionItemEvent

    override fun showLoader() {
        repo.showLoader()
    }

    override fun onFieldStarted(identifier: String, text: String) {
        // Focus start and end share one repo call, told apart by the boolean flag.
        repo.onFieldFocusChanged(identifier, text, true)
    }

    override fun getSearchStarterEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig> = searchStarterEvent

    override fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig> = snappingConfig

    override fun setPinAnimator(animator: ObjectAnimator?) {
        glowAnimator = animator
    }

    override fun getSearchBarConfig(): LiveData<SearchBarConfig> = searchBarConfig

    override fun getTitleMessageEvent(): SingleLiveEvent<Pair<String, String>> = titleMessageEvent

    override fun onFieldTextChanged(identifier: String, text: String, oldText: String) {
        repo.onFieldTextChanged(identifier, text)
    }

    override fun hideMap() {
        repo.hideMap()
        // The saved-address flag is cleared before openLocationSearch reads it, so the new search
        // config is built as if no address is saved.
        repo.setIsSavedAddress(false)
        openLocationSearch()
    }

    override fun onFieldEnded(identifier: String, entry: String) {
        repo.onFieldFocusChanged(identifier, entry, false)
    }

    override fun getCameraLatLng(): LiveData<ZLatLng> = cameraLatLng

    override fun getHeaderData(): LiveData<TextData> = headerData

    override fun setActionButton(button: ButtonData?) {
        repo.setActionButton(button)
    }

    override fun showSearchBar() {
        val flowType = repo.getFlowType().value
        // In flow types 1 to 4 the repo decides how to proceed; otherwise a details fetch starts
        // for the selected location, and nothing happens if none is selected.
        if (flowType == 1 || flowType == 2 || flowType == 3 || flowType == 4) {
            repo.proceedWithLocation()
        } else {
            val location = repo.getSelectedLocation()
            if (location != null) {
                locationFetchInProgress.value = true
                // Passes this ViewModel as the callback; the fetch ends in onLocationResolved or
                // onLocationError, which both reset locationFetchInProgress.
                LocationPreferences.fetchLocationDetails(location, this, repo.getRequestSource(), true)
            }
        }
    }

    override fun getMapPadding(): LiveData<Int> = mapPadding

    override fun getNetworkResultEvent(): SingleLiveEvent<AddressNetworkResult> = networkResultEvent

    override fun getCombinedState(): LiveData<Boolean> = combinedState

    override fun getSecondaryButton(): LiveData<ButtonData> = secondaryButton

    override fun getMapData(): LiveData<MapData> = mapData

    override fun performAction(actionItemData: ActionItemData?) {
        val actionType = actionItemData?.actionType
        // A missing action, like an unknown action type further down, falls back to showSearchBar.
        if (actionType == null) {
            showSearchBar()
            return
        }
        when (actionType) {
            "update_address_model" -> {
                // Posts the starter config's add-address model tagged with the action name, so
                // observers can tell this action from "update_model_and_save_address".
                searchResultEvent.value = AddressSaveData.UpdateAddressModel(
                    "update_address_model",
                    repo.getInitModel().starterConfig.addAddressModel
                )
            }
            "edit_address" -> {
                searchStarterEvent.value = repo.getSearchStarterConfig(false)
            }
            "change_app_location" -> {
                // The repo is told first, then the search screen opens with the current
                // saved-address flag.
                repo.onChangeAppLocation()
                openLocationSearch()
            }
            "goto_current_location" -> {
                // Setting null is how a Void event is fired.
                goToCurrentLocationEvent.value = null
            }
            "upload_address" -> {
                repo.saveAddress()
            }
            "show_bottom_prompt" -> {
                // The action data must be a ZomatoLocation.LocationPrompt; any other type, or
                // null, falls back to showSearchBar.
                val locationPrompt = actionItemData.actionData as? ZomatoLocation.LocationPrompt
                if (locationPrompt != null) {
                    repo.showLocationPrompt(locationPrompt)
                } else {
                    showSearchBar()
                }
            }
            "confirm_location_proceed_nu_flow" -> {
                // Runs only once the map has loaded and a location is selected; otherwise the tap
                // does nothing and the loading flag stays untouched.
                if (repo.getMapLoaded().value == true) {
                    val location = repo.getSelectedLocation()
                    if (location != null) {
                        locationFetchInProgress.value = true
                        LocationPreferences.fetchLocationDetails(location, this, repo.getRequestSource(), true)
                    }
                }
            }
            "save_address" -> {
                repo.saveAddress()
            }
            "update_model_and_save_address" -> {
                searchResultEvent.value = AddressSaveData.UpdateAddressModel(
                    "update_model_and_save_address",
                    repo.getInitModel().starterConfig.addAddressModel
                )
            }
            else -> showSearchBar()
        }
    }

    override fun getSearchHint(): LiveData<String> = searchHint

    override fun getLoadState(): LiveData<LoadState> = loadState

    /** Back from the shown content: the page goes back to no content. */
    fun handleBackPress() = repo.loadStateLiveData.setValue(LoadState.NO_CONTENT)

    override fun getResultEvent(): SingleLiveEvent<AddressResultModel> = resultEvent

    override fun getAddressTitle(): LiveData<String> = addressTitle

    override fun getItems(): List<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        // Example: with a header and flow type 4 the list is the header followed by the repo's
        // address items; with no header and another flow type it is empty.
        val header = repo.getLocationHeader().value
        if (header != null) {
            items.add(header)
        }
        val flowType = repo.getFlowType().value
        if (flowType == 4) {
            items.addAll(repo.getAddressItems())
        }
        return items
    }

    override fun getPoiList(): LiveData<List<POIData>> = poiList

    override fun getCenterLatLng(): LiveData<ZLatLng> = centerLatLng

    override fun setLocation(zomatoLocation: ZomatoLocation) {
        repo.setLocation(zomatoLocation)
    }

    override fun getHeaderInfo(): LiveData<HeaderInfo> = headerInfo

    // Returns the error message event as the address LiveData, so observers receive the strings
    // set by showNetworkError.
    override fun getAddress(): LiveData<String> = messageEvent

    override fun onReverseGeocodeResult(response: LocationFromLatLngResponse?) {
        repo.onReverseGeocodeResult(response)
    }

    override fun getCloseEvent(): SingleLiveEvent<Void> = closeEvent

    override fun getLocationTimestamp(): Long = glowTapId

    override fun retryLoad() {
        // The repo is told about the retry before its retry action is read, and a null retry
        // action falls back to showSearchBar.
        repo.onRetryClicked()
        performAction(repo.getRetryAction())
    }

    override fun getConfirmButton(): LiveData<ButtonData> = confirmButton

    override fun setPinInfo(info: PinLocationInfo?) {
        repo.setPinInfo(info)
    }

    override fun getMapFooter(): LiveData<LocationMapFooter> = mapFooter

    override fun moveCamera(latLng: ZLatLng) {
        repo.moveCamera(latLng)
    }

    override fun getLocationPromptModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> = locationPromptModel

    override fun getMessage(): LiveData<MessageData> = message

    override fun onChangeButtonClicked(buttonData: ButtonData) {
        // Tracks the tap first, then runs the button's click action like any other button.
        setAddressText("BottomsheetChangeButtonTapped")
        performAction(buttonData.clickAction)
    }

    public override fun onCleared() {
        super.onCleared()
        // Releases the repo, then detaches the forever observer added in init, which would
        // otherwise stay attached to progressVisibility.
        repo.clear()
        progressVisibility.removeObserver(stateObserver)
    }

    override fun onDefaultTagValueChanged(tag: AddressTag, value: String) {
        repo.onDefaultTagValueChanged(value)
    }

    override fun onEndAddingTag(tag: AddressTag, value: String) {
        // Tag editing start and end are reported to the repo as focus changes of the
        // "AddressAlias" field.
        repo.onFieldFocusChanged("AddressAlias", value, false)
    }

    override fun onRightButtonClicked(item: ActionItemData?) {
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) {
        repo.onFieldFocusChanged("AddressAlias", value, true)
    }

    override fun onTagChanged(tag: AddressTag, isSelected: Boolean) {
        repo.onTagChanged(tag, isSelected)
    }

    override fun onTagClickedWhileDisabled() {
        repo.onTagClickedWhileDisabled()
    }

    override fun setLocationTimestamp(timestamp: Long) {
        glowTapId = timestamp
    }

    override fun getLoadingVisible(): LiveData<Boolean> = loadingVisible

    override fun getBottomMessage(): LiveData<MessageData> = bottomMessage

    override fun getButtonLoadingState(): MediatorLiveData<Boolean> = buttonLoadingState

    override fun resetState() {
        // Only changes the tracked location source to "current_location"; no other state is
        // touched.
        repo.setLocationSource("current_location")
    }

    override fun getSearchEnabled(): LiveData<Boolean> = searchEnabled

    override fun getMyLocationVisible(): LiveData<Boolean> = myLocationVisible

    override fun isSearchActive(): Boolean = repo.isSearchActive()

    override fun showPermissionPrompt() {
        // The source is marked "retry" before the repo shows the permission prompt.
        repo.setLocationSource("retry")
        repo.showPermissionPrompt()
    }

    override fun setSearchBarEnabled(enabled: Boolean) {
        refreshOnResume = enabled
    }

    override fun getMapLoaded(): LiveData<Boolean> = mapLoaded

    override fun onLocationResolved(zomatoLocation: ZomatoLocation) {
        // The resolved location is posted before the loading flag clears, so observers see the
        // result while the button is still loading.
        searchResultEvent.value = AddressSaveData.LocationSelected(zomatoLocation)
        locationFetchInProgress.value = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Builds a ConfirmLocationViewModel with the given repo for any requested class; the cast to T
    // is unchecked.
    class ConfirmLocationViewModelFactory(@JvmField val addressRepo: ConfirmLocationRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same repo instance is handed to each ViewModel this factory creates.
            return ConfirmLocationViewModel(addressRepo) as T
        }
    }

    /** The device's current location came in: the map moves there and the spot under the pin is looked up. */
    fun setCurrentLoc(latLng: ZLatLng) = moveCamera(latLng)

    /** The pin is no longer on the spot the step opened with. */
    fun isLocationChanged(): Boolean =
        repo.getSelectedLocation()?.latLng != repo.getInitModel().starterConfig.mapConfig?.zomatoLocation?.latLng

    // Forwards the repo's tooltip config unchanged, null included.
    fun getTooltipConfig(): Boolean? = repo.getTooltipConfig()

    /** When the confirm button's tooltip was last shown, in ms. */
    private var tooltipShownAt: Long = 0L

    /** The confirm button tooltip's running fade-in. */
    private var tooltipHandle: ObjectAnimator? = null

    fun setTooltipShownAt(time: Long) {
        tooltipShownAt = time
    }

    fun setTooltipHandle(handle: ObjectAnimator?) {
        tooltipHandle = handle
    }

    /** The page's location changed: [location]'s first value becomes the location being confirmed. */
    fun updateLocation(location: Pair<ZomatoLocation?, *>) {
        // A null first value is ignored and the current location stays; the second value is never
        // read.
        location.first?.let { setLocation(it) }
    }


    /** The user moved the location away from the one the screen opened with. */
    fun onLocationChanged() {
        // Only records a "location_changed" tracking event; the location itself is not changed
        // here.
        repo.trackEvent("location_changed")
    }

    /** Looks the address at the current centre up again. */
    fun refreshAddress() = repo.refresh()

    /** A location fetch started ([loading]) or ended; the button follows it through [locationFetchInProgress]. */
    fun onLoadingStateChanged(loading: Boolean) {
        // Feeds buttonLoadingState through its locationFetchInProgress source, so passing false
        // also clears a loading state raised by a running submit.
        locationFetchInProgress.value = loading
    }
}
