/*
 * Keeps the LiveData state of the confirm-location screen and the calls that feed it. The
 * constructor centres the camera on the starter location, or else the device position, and
 * rebuilds the UI. After that, each moveCamera cancels the previous reverse-geocode call and sends
 * a new one. Its answer goes through onReverseGeocodeResult, which sets the picked location and
 * then calls updateUi to rebuild the header row and confirm button. Form edits and tag picks
 * collect in fieldValues and selectedTag until proceedWithLocation posts them with the location's
 * coordinates and records the result that getAddressResult returns. The owner must call clear() to
 * stop pending calls and handler posts.
 */
package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.AddressResultModel

import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.network.LocationsApi
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import retrofit2.Call
import retrofit2.Response

/**
 * State of the confirm-location step. The map pin sits at the camera centre; every time the camera
 * settles there (moveCamera) the spot is reverse geocoded and the header, message, footer, points
 * of interest and confirm button follow the answer. The picked location is what the step confirms.
 */
class ConfirmLocationRepo(
    private val initModel: ConfirmLocationFragment.InitModel,
    private val api: LocationsApi = CommonsKitHelper.getService(LocationsApi::class.java),
) {
    /** Gives the starter config of the flow this step belongs to. */
    interface SearchContract {
        fun getStarterConfig(): LocationSearchActivityStarterConfig
    }

    /**
     * Always returns the init model's starter config, which stays fixed for the life of the repo.
     */
    val searchContract: SearchContract = object : SearchContract {
        override fun getStarterConfig(): LocationSearchActivityStarterConfig = initModel.starterConfig
    }

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; clear() drops all
     * of its pending callbacks and messages by passing a null token.
     */
    val handler = Handler(Looper.getMainLooper())

    // ----- state read by ConfirmLocationViewModel -----
    private val actionItemEvent = SingleLiveEvent<ActionItemData>()
    private val closeEvent = SingleLiveEvent<Void>()
    /**
     * Starts false and is public so the map view can flip it; getMapLoaded exposes it read-only.
     */
    val mapReady = MutableLiveData(false)
    /**
     * Backs both getBottomContainerVisible and getBottomSheetData, so those two getters always
     * report the same value.
     */
    private val bottomContainerVisible = MutableLiveData(true)
    private val mapFooter = MutableLiveData<LocationMapFooter>()
    private val mapCenterEvent = SingleLiveEvent<ZLatLng>()
    private val locationPromptModel = MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel>()
    private val mapData = MutableLiveData<MapData>()
    private val mapBounds = MutableLiveData<LatLngBounds>()
    private val snappingConfig = MutableLiveData<ZomatoLocation.SnappingConfig>()
    private val confirmButton = MutableLiveData<ButtonData>()
    private val secondaryButton = MutableLiveData<ButtonData>()
    /**
     * By default the search bar is visible and sits at the top.
     */
    private val searchBarData = MutableLiveData(SearchBarConfig(searchBarVisible = true, searchBarOnBottom = false))
    private val networkResultEvent = SingleLiveEvent<AddressNetworkResult>()
    private val mapPadding = MutableLiveData<Int>()
    private val primaryButton = MutableLiveData<ButtonData>()
    private val searchEnabled = MutableLiveData(true)
    private val cameraLatLng = MutableLiveData<ZLatLng>()
    private val navigationEvent = SingleLiveEvent<Void>()
    /**
     * Public, and also exposed as loadStateLiveData and getLoadState; all three names refer to
     * this one LiveData.
     */
    val loadStateLive = MutableLiveData<LoadState>()
    private val centerLatLng = MutableLiveData<ZLatLng>()
    private val poiList = MutableLiveData<List<POIData>>()
    private val myLocationVisible = MutableLiveData(true)
    /**
     * The hint string is resolved once, when the repo is built.
     */
    private val searchHint = MutableLiveData(ResourceUtils.getString(R.string.location_search_hint))
    private val addressTitle = MutableLiveData<String>()
    private val message = MutableLiveData<MessageData>()
    private val headerInfo = MutableLiveData<HeaderInfo>()
    private val bottomMessage = MutableLiveData<MessageData>()
    private val headerData = MutableLiveData(TextData(text = ResourceUtils.getString(R.string.location_confirm_title)))
    /**
     * Backs both getFieldsState and getSubmitState, so the form and the submit button see one
     * shared save state.
     */
    private val submitState = MutableLiveData<LoadState>()
    private val flowType = MutableLiveData(FLOW_DEFAULT)
    /**
     * Starts true only when the starter config carries a user address; setIsSavedAddress can
     * change it later.
     */
    private val isSavedAddress = MutableLiveData(initModel.starterConfig.mapConfig?.userAddress != null)
    private val locationHeader = MutableLiveData<UniversalRvData?>()
    /**
     * Starts as an empty list rather than null, so form observers get a list from the start.
     */
    private val addressItems = MutableLiveData<List<UniversalRvData>>(emptyList())

    /** The same load state, under the name the posted loaders use. */
    val loadStateLiveData: MutableLiveData<LoadState>
        get() = loadStateLive

    // ----- the location being confirmed -----
    private var selectedLocation: ZomatoLocation? = initModel.starterConfig.mapConfig?.zomatoLocation
    /**
     * Holds the last reverse-geocode answer, including a failed one, so getRetryAction, updateUi's
     * confirm button and getTooltipConfig can read it; resetState clears it.
     */
    private var lastResponse: LocationFromLatLngResponse? = null
    /**
     * Holds only the newest lookup call, so that moveCamera and clear can cancel it.
     */
    private var geocodeRequest: Call<LocationFromLatLngResponse>? = null
    /**
     * Maps a field identifier to its text. Any entry makes hasUnsavedChanges true, and the map is
     * copied into the save request.
     */
    private val fieldValues = HashMap<String, String>()
    private var selectedTag: AddressTag? = null

    /** Source of the saved result: 2 for a saved address, 4 for a saved location. */
    var locationSource: Int? = if (initModel.starterConfig.mapConfig?.userAddress != null) 2 else 4

    /** What moved the pin last ("map_drag", "current_location", "retry"...), sent as the request source. */
    private var locationSourceName: String? = null

    /**
     * Set only after a successful save, to the server's location or else the submitted one.
     */
    var resultLocation: ZomatoLocation? = null
    /**
     * Once a save succeeds, getAddressResult returns this model instead of building one from the
     * current pick.
     */
    var resultModel: AddressResultModel? = null
    /**
     * Public and cancelled by clear(), so a prediction call stored here stops together with the
     * repo.
     */
    var predictionRequest: Call<PredictedAddressResponse>? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the LiveData fields that moveCamera and updateUi use. If no start position is
     * known, no lookup runs, but updateUi still builds the default confirm button.
     */
    init {
        val start = selectedLocation?.latLng ?: deviceLatLng()
        if (start != null) {
            moveCamera(start)
        }
        updateUi()
    }

    /**
     * Prefers the location manager's last device fix and falls back to LocationKitUtils' current
     * location; returns null when neither is known.
     */
    private fun deviceLatLng(): ZLatLng? {
        val manager = LocationKitUtils.getInstance().locationManager
        return manager.lastDeviceLocation?.let { ZLatLng(it.latitude, it.longitude) }
            ?: LocationKitUtils.getCurrentLocation()?.latLng
    }

    // ----- getters -----
    fun getActionItemEvent(): SingleLiveEvent<ActionItemData> = actionItemEvent
    fun getCloseEvent(): SingleLiveEvent<Void> = closeEvent
    fun getMapLoaded(): LiveData<Boolean> = mapReady
    fun getBottomContainerVisible(): LiveData<Boolean> = bottomContainerVisible
    fun getMapFooter(): LiveData<LocationMapFooter> = mapFooter
    fun getMapCenterEvent(): SingleLiveEvent<ZLatLng> = mapCenterEvent
    fun getLocationPromptModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel> = locationPromptModel
    fun getMapData(): LiveData<MapData> = mapData
    fun getMapBounds(): LiveData<LatLngBounds> = mapBounds
    fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig> = snappingConfig
    fun getConfirmButton(): LiveData<ButtonData> = confirmButton
    fun getSecondaryButton(): LiveData<ButtonData> = secondaryButton
    fun getSearchBarData(): LiveData<SearchBarConfig> = searchBarData
    fun getNetworkResultEvent(): SingleLiveEvent<AddressNetworkResult> = networkResultEvent
    fun getMapPadding(): LiveData<Int> = mapPadding
    fun getPrimaryButton(): LiveData<ButtonData> = primaryButton
    fun getSearchEnabled(): LiveData<Boolean> = searchEnabled
    fun getCameraLatLng(): LiveData<ZLatLng> = cameraLatLng
    fun getNavigationEvent(): SingleLiveEvent<Void> = navigationEvent
    fun getLoadState(): LiveData<LoadState> = loadStateLive
    fun getCenterLatLng(): LiveData<ZLatLng> = centerLatLng
    fun getPoiList(): LiveData<List<POIData>> = poiList
    fun getMyLocationVisible(): LiveData<Boolean> = myLocationVisible
    fun getFieldsState(): LiveData<LoadState> = submitState
    fun getSearchHint(): LiveData<String> = searchHint
    fun getAddressTitle(): LiveData<String> = addressTitle
    fun getBottomSheetData(): LiveData<Boolean> = bottomContainerVisible
    fun getFormData(): LiveData<List<UniversalRvData>> = addressItems
    fun getMessage(): LiveData<MessageData> = message
    fun getHeaderInfo(): LiveData<HeaderInfo> = headerInfo
    fun getBottomMessage(): LiveData<MessageData> = bottomMessage
    fun getHeaderData(): LiveData<TextData> = headerData
    fun getSubmitState(): LiveData<LoadState> = submitState
    fun getFlowType(): LiveData<Int> = flowType
    fun getIsSavedAddress(): LiveData<Boolean> = isSavedAddress
    fun getLocationHeader(): LiveData<UniversalRvData?> = locationHeader
    /**
     * Returns the current value of the form list, or an empty list when it is unset.
     */
    fun getAddressItems(): List<UniversalRvData> = addressItems.value.orEmpty()
    fun getInitModel(): ConfirmLocationFragment.InitModel = initModel
    fun getSelectedLocation(): ZomatoLocation? = selectedLocation
    fun getRequestSource(): String? = locationSourceName
    fun getConfirmButtonData(): ButtonData? = confirmButton.value

    /** The action of the failed answer's button, if the server gave one. */
    fun getRetryAction(): ActionItemData? = lastResponse?.takeIf { it.status == "failed" }?.button?.clickAction

    /**
     * Always the starter config's address; picking another location never changes it.
     */
    fun currentAddress(): UserAddress? = initModel.starterConfig.mapConfig?.userAddress

    /**
     * Becomes null after a failed lookup, so callers must handle the case where no location is
     * picked.
     */
    fun currentLocation(): ZomatoLocation? = selectedLocation

    /**
     * Config for reopening the search screen from here, with the picked location on its map.
     */
    fun getSearchStarterConfig(isSavedAddress: Boolean): LocationSearchActivityStarterConfig {
        // copy keeps every other field of the flow's config and replaces only mapConfig. For
        // example, with isSavedAddress false the search screen receives the picked location and no
        // address.
        val config = initModel.starterConfig
        return config.copy(
            mapConfig = LocationSearchActivityStarterConfig.MapConfig(
                zomatoLocation = selectedLocation,
                userAddress = if (isSavedAddress) config.mapConfig?.userAddress else null,
            ),
        )
    }

    /**
     * Before a successful save this builds a fresh model with type and id null. After the save it
     * returns the stored model with the server's address id.
     */
    fun getAddressResult(): AddressResultModel =
        resultModel ?: AddressResultModel(location = selectedLocation, address = currentAddress())

    // ----- map and pin -----
    /**
     * The camera settled at [latLng]: the spot under the pin is looked up.
     */
    fun moveCamera(latLng: ZLatLng) {
        // The centre is stored before the request is sent, so refresh can repeat the lookup for
        // this exact spot.
        centerLatLng.value = latLng
        // Cancelling the previous call keeps a slow answer for an old spot from overwriting the
        // answer for this one; both callbacks check isCanceled for this reason.
        geocodeRequest?.cancel()
        loadStateLive.value = LoadState.LOADING
        // The source is whatever setLocationSource last recorded, and it is null until that is
        // first called.
        val request = api.getLocationFromLatLng(latLng.latitude, latLng.longitude, locationSourceName)
        geocodeRequest = request
        request.enqueue(object : APICallback<LocationFromLatLngResponse>() {
            override fun onResponseImpl(call: Call<LocationFromLatLngResponse>, response: Response<LocationFromLatLngResponse>) {
                if (call.isCanceled) return
                // A non-2xx response is passed on as null, so it takes the same failure path as a
                // network error.
                onReverseGeocodeResult(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailureImpl(call: Call<LocationFromLatLngResponse>, t: Throwable) {
                if (call.isCanceled) return
                onReverseGeocodeResult(null)
            }
        })
    }

    /**
     * Applies what the server said about the pin's spot; null means the lookup failed.
     */
    fun onReverseGeocodeResult(response: LocationFromLatLngResponse?) {
        // Stored even when the answer is a failure, so that getRetryAction can reach the failed
        // answer's button.
        lastResponse = response
        val location = response?.location
        // There are three failure cases: no answer, status "failed", or an answer without a
        // location.
        if (response == null || response.status == "failed" || location == null) {
            // The pin left the place chosen before: confirming must not take that place.
            selectedLocation = null
            loadStateLive.value = LoadState.FAILED
            message.value = MessageData(
                title = TextData(text = response?.message ?: ResourceUtils.getString(R.string.location_error_try_again)),
            )
            // With no picked location, updateUi empties the title and the header row. The confirm
            // button becomes the failed answer's button if it has one, or the default button
            // otherwise.
            updateUi()
            return
        }
        // A picked saved address stays the location (its id and name) while the pin is on its spot.
        selectedLocation = selectedLocation?.takeIf { it.addressId != 0 && it.latLng == location.latLng } ?: location
        // Pin info takes priority over the answer's plain message; the message is used only when
        // pin info is absent.
        response.pinLocationInfo?.let { setPinInfo(it) } ?: run { message.value = response.messageData }
        // The footer and header are replaced only when the answer carries them; otherwise the
        // previous ones stay on screen.
        response.mapFooter?.let { mapFooter.value = it }
        response.headerInfo?.let { headerInfo.value = it }
        // Unlike the footer, the points of interest are cleared when the answer has none.
        poiList.value = response.pois.orEmpty()
        updateUi()
        // LOADED is set after updateUi, so observers of the load state find the new header and
        // button already in place.
        loadStateLive.value = LoadState.LOADED
    }

    /** Moves the map to [location] and confirms it from there. */
    fun setLocation(location: ZomatoLocation) {
        moveToLocation(location.latLng, location, true)
    }

    fun moveToLocation(latLng: ZLatLng, location: ZomatoLocation, animate: Boolean) {
        // The location is set before the lookup, so the answer keeps it while the pin stays on its
        // spot and it has a non-zero addressId.
        selectedLocation = location
        cameraLatLng.value = latLng
        // cameraLatLng holds the position as lasting state, while mapCenterEvent fires once per
        // move for the map to follow.
        mapCenterEvent.value = latLng
        moveCamera(latLng)
    }

    fun setPinInfo(info: PinLocationInfo?) {
        // A null info clears the message.
        message.value = info?.let { MessageData(title = it.title, subtitle = it.subtitle) }
    }

    fun setMapFooter(footer: LocationMapFooter) {
        mapFooter.value = footer
    }

    fun onMapDragStarted() {
        // The message is cleared and loading is shown until the lookup that follows the settled
        // camera answers.
        message.value = null
        loadStateLive.value = LoadState.LOADING
    }

    fun setLocationSource(source: String) {
        // Affects only requests sent after this call.
        locationSourceName = source
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        bottomContainerVisible.value = isVisible
    }

    fun hideMap() {
        bottomContainerVisible.value = false
    }

    fun showLoader() {
        loadStateLive.value = LoadState.LOADING
    }

    fun finishLoading() {
        loadStateLive.value = LoadState.LOADED
    }

    fun onRetryClicked() {
        refresh()
    }

    /** Looks the current centre up again. */
    fun refresh() {
        // Does nothing before any centre has been set.
        centerLatLng.value?.let { moveCamera(it) }
    }

    /** Clears what the last lookup showed. */
    fun resetState() {
        message.value = null
        // Does not call updateUi, so the confirm button built from the old answer stays until the
        // next rebuild.
        lastResponse = null
    }

    /**
     * Rebuilds the header row and the confirm button for the picked location.
     */
    fun updateUi() {
        val location = selectedLocation
        // The entity title is preferred, with the display title as fallback; this is null when no
        // location is picked.
        addressTitle.value = location?.entityTitle ?: location?.displayTitle
        locationHeader.value = location?.let {
            LocationHeaderV3Data(
                title = TextData(text = it.entityTitle ?: it.displayTitle),
                subtitle = TextData(text = it.entitySubtitle ?: it.displaySubtitle),
                rightButton = ButtonData().apply {
                    text = ResourceUtils.getString(R.string.location_change)
                    clickAction = ActionItemData(actionType = "edit_address")
                },
            )
        }
        // The server's button always wins. The default button gets a save_address action only in
        // the address flow and has no click action otherwise.
        confirmButton.value = lastResponse?.button ?: ButtonData().apply {
            text = ResourceUtils.getString(R.string.location_confirm_location)
            clickAction = if (initModel.isAddressFlow) ActionItemData(actionType = "save_address") else null
        }
    }

    // ----- user actions -----
    fun showTitleMessage(titleMessage: Pair<String, String>) {
        message.value = MessageData(title = TextData(text = titleMessage.first), subtitle = TextData(text = titleMessage.second))
    }

    fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt) {
        locationPromptModel.value = UpdateLocationPromptFragment.LocationPromptInitModel(
            type = prompt.type,
            title = prompt.title,
            subtitle = prompt.subtitle,
            primaryButton = prompt.primaryButton,
            secondaryButton = prompt.secondaryButton,
        )
    }

    fun showPermissionPrompt() {
        // Sent as a one-off action event, so the permission request is not repeated on
        // re-subscription.
        actionItemEvent.value = ActionItemData(actionType = ACTION_REQUEST_LOCATION_PERMISSION)
    }

    fun setActionButton(button: ButtonData?) {
        primaryButton.value = button
    }

    /** Records the confirm tap; the view model runs the button's click action itself. */
    fun onConfirmButtonClicked(buttonData: ButtonData?) {
        // Only tracks the tap; no state changes here.
        trackEvent("ConfirmLocationTapped")
    }

    fun trackEvent(eventName: String) {
        LocationTrackerImpl.trackEvent(eventName)
    }

    fun setIsSavedAddress(saved: Boolean) {
        isSavedAddress.value = saved
    }

    /** Makes the picked location the app location. */
    fun onChangeAppLocation() {
        // Does nothing while no location is picked.
        selectedLocation?.let { LocationKitUtils.getInstance().locationManager.setSavedLocation(it) }
    }

    /** The picked spot is to be saved as an address: the screen moves on to the address form. */
    fun saveAddress() {
        // On a Void event, setting null still fires the observers once.
        navigationEvent.value = null
    }

    /**
     * Flows 1 to 4 submit the picked location with the address fields and go on when it is saved.
     */
    fun proceedWithLocation() {
        // Submits nothing while no location is picked, for example after a failed lookup.
        val location = selectedLocation ?: return
        submitState.value = LoadState.LOADING
        // Copying the map means edits made while the request is in flight do not change what is
        // sent; the lat, lon and tag keys overwrite any fields with the same identifiers.
        val fields = HashMap(fieldValues)
        // Sends the entity coordinates, not the pin's latLng.
        fields["lat"] = location.entityLatitude.toString()
        fields["lon"] = location.entityLongitude.toString()
        selectedTag?.let { fields["tag"] = it.identifier }
        api.saveAddress(fields).enqueue(object : APICallback<com.zomato.library.locations.address.v2.network.SaveAddressResponse>() {
            override fun onResponseImpl(
                call: Call<com.zomato.library.locations.address.v2.network.SaveAddressResponse>,
                response: Response<com.zomato.library.locations.address.v2.network.SaveAddressResponse>,
            ) {
                val body = response.body()
                // Success needs both a 2xx response and status "success"; anything else marks the
                // submit as failed and leaves resultModel as it was.
                if (response.isSuccessful && body?.status == "success") {
                    resultLocation = body.location ?: location
                    // The type is left null; the id comes from the saved address, if the answer
                    // has one.
                    resultModel = AddressResultModel(null, body.address?.id, body.address, resultLocation)
                    submitState.value = LoadState.LOADED
                } else {
                    submitState.value = LoadState.FAILED
                }
            }

            override fun onFailureImpl(call: Call<com.zomato.library.locations.address.v2.network.SaveAddressResponse>, t: Throwable) {
                submitState.value = LoadState.FAILED
            }
        })
    }

    /**
     * Any recorded field counts as a change, even one later set back to an empty string.
     */
    fun hasUnsavedChanges(): Boolean = fieldValues.isNotEmpty()

    fun isSearchActive(): Boolean = false

    // ----- address fields and tags (flow 4) -----
    fun onFieldFocusChanged(identifier: String, text: String, hasFocus: Boolean) {
        // Text is recorded here only when the field loses focus; onFieldTextChanged records it on
        // every edit.
        if (!hasFocus) fieldValues[identifier] = text
    }

    fun onFieldTextChanged(identifier: String, text: String) {
        fieldValues[identifier] = text
    }

    fun onDefaultTagValueChanged(value: String) {
        // The default tag's custom name is stored under the "AddressAlias" field key and sent with
        // the other fields.
        fieldValues["AddressAlias"] = value
    }

    fun onTagChanged(tag: AddressTag, isSelected: Boolean) {
        // Deselecting any tag clears the selection, whichever tag was picked.
        selectedTag = if (isSelected) tag else null
    }

    fun onTagClickedWhileDisabled() {
        message.value = MessageData(title = TextData(text = ResourceUtils.getString(R.string.location_pick_location_first)))
    }

    /** Stops the running lookup and pending posts. */
    fun clear() {
        // Cancelled calls hit the isCanceled checks, so no LiveData is updated after clear.
        geocodeRequest?.cancel()
        predictionRequest?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The flow type this repo starts with.
         */
        const val FLOW_DEFAULT = 0
        /**
         * The action type of the event that asks the screen for location permission.
         */
        const val ACTION_REQUEST_LOCATION_PERMISSION = "request_location_permission"
    }

    /** Whether the page turns the confirm button's tooltip on, as the last lookup of the pin's spot said. */
    fun getTooltipConfig(): Boolean? = lastResponse?.tooltipConfig
}
