package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.graphics.Point
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import android.view.ViewGroup
import androidx.camera.camera2.internal.LocationCallbackDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener
import androidx.lifecycle.MutableLiveData
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.zomato.library.locations.address.v2.utils.LocationMapUtils
import com.google.android.gms.maps.model.Marker
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.library.locations.address.v2.viewmodels.LocationMapViewModel
import com.zomato.library.locations.databinding.LocationMapFragmentBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivityViewModel
import java.lang.ref.WeakReference

/**
 * The map of the location search screen. The pin stays at the centre; the spot under it is the
 * camera centre, which the confirm-location step looks up whenever the camera settles there.
 * The map itself is a stand-in view showing that spot; when a Google map is handed to it
 * (LocationMapReadyCallback), its camera events drive the same flow.
 */
class LocationMapFragment : BaseLocationFragment(), View.OnTouchListener {

    lateinit var binding: LocationMapFragmentBinding
    lateinit var map: GoogleMap

    /** A pin on the map and the place it marks. */
    class LocationPin(var pinData: PinData? = null) {
        class PinData(val latLng: ZLatLng? = null)
    }
    lateinit var viewmodel: LocationMapViewModel

    var listenerRef: WeakReference<LocationMapCallbacks>? = null

    /** The spot at the centre of the camera. */
    var latLng: ZLatLng? = null

    /** The my-location buttons hide while the pin animates. */
    var hideMyLocationOnAnimation: Boolean = false

    /** The confirm-location step behind this map, which looks the centre spot up. */
    private val confirmViewModel: ConfirmLocationViewModel?
        get() = (parentFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as? ConfirmLocationFragment)
            ?.takeIf { it.isAdded }?.viewmodel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerRef = WeakReference(context as? LocationMapCallbacks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewmodel = ViewModelProvider(this).get(LocationMapViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapContainer.setOnClickListener { hideKeyboard() }
        binding.currentLocationButton.setOnClickListener(MultiActionClickListener(this, 26))
        binding.searchBar.setOnClickListener { confirmViewModel?.openLocationSearch() }
        // The screen draws behind the status bar: the title and search bar on top keep clear of it.
        val topBlock = binding.mapTitle.parent as View
        val topPadding = topBlock.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(topBlock) { block, insets ->
            block.updatePadding(top = topPadding + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        // A page added after the window handed out its insets asks for them again.
        topBlock.doOnAttach { ViewCompat.requestApplyInsets(it) }
        val owner = viewLifecycleOwner
        viewmodel.locationData.observe(owner) { onLocationDataChanged(it) }
        listenerRef?.get()?.let { callbacks ->
            val model = callbacks.getSearchModel()
            model.searchBarConfig.observe(owner) { LocationMapFragmentSetupMap11(this).invoke(it) }
            model.titleData.observe(owner) { LocationMapFragmentSetupMap13(this).invoke(it) }
            model.pinLocationEvent.observe(owner) { onPinLocationChanged(it) }
            model.locationChangeEvent.observe(owner) { it?.let { location -> updateDataOnLocationChange(location = location) } }
            callbacks.getFooterData().observe(owner, ObserverDispatcher(this, 0))
        }
        updateData()
        // A confirm step already on screen (added before the map) is tied to the map now.
        onLayoutTransitionEnd()
    }

    /**
     * Ties the map to the confirm step once both are on screen: the camera follows the step's
     * camera position and the message, header info and footer it shows.
     */
    override fun onLayoutTransitionEnd() {
        if (view == null) return
        val confirm = confirmViewModel ?: return
        val owner = viewLifecycleOwner
        confirm.cameraLatLng.removeObservers(owner)
        confirm.cameraLatLng.observe(owner) { moveCameraTo(it) }
        confirm.centerLatLng.removeObservers(owner)
        confirm.centerLatLng.observe(owner) { moveCameraTo(it) }
        confirm.message.removeObservers(owner)
        confirm.message.observe(owner) { showMessage(it) }
        confirm.headerInfo.removeObservers(owner)
        confirm.headerInfo.observe(owner) { LocationMapFragmentSetupMap12(this).invoke(it) }
        confirm.mapFooter.removeObservers(owner)
        confirm.mapFooter.observe(owner) { listenerRef?.get()?.setFooter(it) }
    }

    // ----- camera -----
    /** Shows [target] at the centre without reporting a camera move. */
    fun moveCameraTo(target: ZLatLng?) {
        target ?: return
        latLng = target
        viewmodel.setCameraCenter(target)
    }

    /** The camera moves by an animation the app started, not by a gesture (until it settles). */
    var isCameraAnimating = false

    /** The pin is locked to its spot: camera moves keep the address shown for it. */
    var isPinLocked = false

    /** The user started moving the map. */
    fun onCameraMoveStarted(reason: Int) {
        isCameraAnimating = reason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            confirmViewModel?.dismissKeyboard()
        }
    }

    /** The camera moved; the centre of a real map becomes the spot under the pin, and [LocationCallbackDispatcher] handles the move. */
    fun onCameraMove() {
        if (::map.isInitialized) {
            latLng = ZLatLng(map.cameraPosition.target)
        }
        LocationCallbackDispatcher(this).onCameraMove()
    }

    /** The camera settled at [target]: the spot under the pin is looked up. */
    fun onCameraIdle(target: ZLatLng) {
        isCameraAnimating = false
        latLng = target
        viewmodel.setCameraCenter(target)
        confirmViewModel?.moveCamera(target)
    }

    fun updateData() {
        latLng?.let { viewmodel.setCameraCenter(it) }
    }

    fun onLocationDataChanged(target: ZLatLng?) {
        binding.mapCenterText.text = target?.let { String.format("%.5f, %.5f", it.latitude, it.longitude) }
    }

    fun onPinLocationChanged(target: ZLatLng?) {
        target?.let { onCameraIdle(it) }
    }

    fun updateDataOnLocationChange(location: ZomatoLocation) {
        selectedLocation = location
        onCameraIdle(location.latLng)
    }

    fun onMapStateChanged(isVisible: Boolean?) {
        state = isVisible
        binding.mapCenterPin.visibility = if (isVisible == false) View.GONE else View.VISIBLE
    }

    fun onSearchStateChanged() {
        hideKeyboard()
    }

    fun onProceedEvent(target: ZLatLng?) {
        target?.let { onCameraIdle(it) }
    }

    fun onPinAnimationFinished() {
        binding.mapCenterPin.visibility = View.VISIBLE
        binding.myLocationV2.visibility = View.VISIBLE
    }

    /**
     * Moves the map to the device position when it is known; with the permission but no position
     * one is fetched first; without the permission the confirm step asks for it.
     */
    fun getCurrentLocation() {
        val kit = LocationKitUtils.getInstance()
        val device = kit.locationManager.lastDeviceLocation
        val confirm = confirmViewModel
        if (device != null && LocationKitUtils.isLocationPermissionGranted()) {
            confirm?.resetState()
            onCameraIdle(ZLatLng(device.latitude, device.longitude))
        } else if (LocationKitUtils.isLocationPermissionGranted()) {
            kit.fetchDeviceLocation(requireContext(), false) { if (it != null && isAdded) getCurrentLocation() }
        } else {
            confirm?.showPermissionPrompt()
        }
    }

    /** Turns the map's my-location dot on or off (on only with the location permission). */
    fun enableCurrentLocation(enabled: Boolean) {
        val context = context ?: return
        if (::map.isInitialized) LocationMapUtils.setupMap(context, map, enabled)
    }

    fun hideKeyboard() {
        activity?.let { KeyboardUtils.hideKeyboard(it) }
    }

    fun showMessage(data: MessageData?) {
        binding.messageContainer.visibility = if (data != null) View.VISIBLE else View.GONE
        binding.messageTitle.setData(data?.title)
        binding.messageSubtitle.setData(data?.subtitle)
    }

    /**
     * What the screen around the map shares with it.
     */
    interface LocationMapCallbacks : Callback {
        override fun getSearchModel(): LocationSearchActivityViewModel

        fun getTitleText(): MutableLiveData<String>

        fun getFooterData(): MutableLiveData<LocationMapFooter?>

        fun getSelectedFooter(): MutableLiveData<LocationMapFooter>

        fun setFooter(footer: LocationMapFooter?)

        fun getCloseEvent(): SingleLiveEvent<Void>

        /** The screen's view model, which also carries the map events. */
        fun getSearchViewModel(): LocationSearchActivityViewModel = getSearchModel()

        /** The screen's view model as the map's camera moves reach it. */
        fun getSearchController(): LocationSearchActivityViewModel? = getSearchModel()
    }

    /** The location the map was last moved to from the search. */
    var selectedLocation: ZomatoLocation? = null

    /** The screen around the map, under the names the map's buttons reach it by. */
    val callbackRef: WeakReference<LocationMapCallbacks>? get() = listenerRef
    val communicatorRef: WeakReference<LocationMapCallbacks>? get() = listenerRef
    val interactionRef: WeakReference<LocationMapCallbacks>? get() = listenerRef

    fun moveToCurrentLocation() = getCurrentLocation()

    /** The screen's view model as the map's buttons use it: taps on the map and on the current-location button. */
    interface Callback {
        fun getSearchModel(): LocationSearchActivityViewModel

        fun getSearchHandler(): LocationSearchActivityViewModel = getSearchModel()

        fun searchModel(): LocationSearchActivityViewModel = getSearchModel()

        fun getLocationInteraction(): LocationSearchActivityViewModel? = getSearchModel()
    }

    /** Which side of its marker a POI label stands on. */
    enum class POIOrientation { LEFT, RIGHT, TOP, BOTTOM }

    /** A POI's marker and the label drawn beside it ([horizontal], [vertical]); [position] is where the label was last placed. */
    class POIItem(
        val marker: Marker,
        val view: View,
        var horizontal: POIOrientation,
        var vertical: POIOrientation,
        var position: Point?
    )

    /** The POI labels on the map, placed beside their markers whenever the camera moves. */
    val mPOIOverlayHandler = ArrayList<POIItem>()

    /** The POI labels by POI id. */
    val pOIMap = HashMap<String, POIItem>()

    /** POI labels take no touches: they go on to the map under them. */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false

    /** Whether the page shows the server's action button ([buttonData]) under the map. */
    var isButtonEnabled = true
    var buttonData: ButtonData? = null

    /** Shows [buttonData] as the action button; a tap runs its click action. */
    fun showActionButton() {
        val data = buttonData ?: return
        binding.actionButton.setButtonData(data)
        binding.actionButton.setOnClickListener {
            val action = data.clickAction ?: return@setOnClickListener
            activity?.let { AtomicLibInit.provider?.handleClickAction(it, action) }
        }
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButtonShadow.visibility = View.VISIBLE
    }

    companion object {
        /** The snapping rule of the pin, as the view model last gave it. */
        @JvmStatic
        fun onSnappingConfigChanged(fragment: LocationMapFragment, config: ZomatoLocation.SnappingConfig?) {
            fragment.snappingConfig = config
        }

        const val DEFAULT_LOCATION_SOURCE = "default"

        /** The zoom the current location is shown at. */
        const val CURRENT_LOCATION_ZOOM = 18f
    }

    /** The top info banner is shown. */
    val isBannerSet: Boolean
        get() = binding.mapTopInfo.visibility == View.VISIBLE

    /** The search bar config the map was last given. */
    var mSearchBarConfig: SearchBarConfig? = null

    /** Whether the map shows, as last told to [onMapStateChanged]; rendered again once the content fades in. */
    var state: Boolean? = null

    fun renderState(state: Boolean?) = onMapStateChanged(state)

    /** How the pin snaps to nearby places; null keeps it where it is dropped. */
    var snappingConfig: ZomatoLocation.SnappingConfig? = null

    /** A camera idle fetches the spot under the pin only while this is set. */
    var canFetchAPIOnMapIdle = false

    /** Where the location at the centre came from. */
    var locationSource: String = DEFAULT_LOCATION_SOURCE

    /** The bounds the map was last fitted to have been applied. */
    var isBoundsApplied = false

    /** The next bounds update moves the camera to fit them. */
    var shouldMoveToBounds = false

    /** The coming camera idle comes from a move the app made, not a gesture. */
    var isCameraMovedByApp = false

    val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        isCameraMovedByApp = false
        onCameraIdle(ZLatLng(map.cameraPosition.target))
    }

    /** Hides the pin's snapping address mode and shows the pin again. */
    fun hideSnappingAddressMode(animate: Boolean) {
        if (animate) binding.mapCenterPin.animate().alpha(1f) else binding.mapCenterPin.alpha = 1f
        binding.mapCenterPin.visibility = View.VISIBLE
    }

    /** Takes [latLng] as the spot under the pin. */
    fun doneWithCurrentLatLng(latLng: ZLatLng) {
        moveCameraTo(latLng)
        confirmViewModel?.moveCamera(latLng)
    }

    var currentLatLng: ZLatLng?
        get() = latLng
        set(value) {
            latLng = value
        }

    val isMapReady: Boolean get() = ::map.isInitialized

    fun moveMapTo(target: ZLatLng) = moveCameraTo(target)

    /** The zoom [animateCameraTo] moves the camera with. */
    var cameraZoom: Float = CURRENT_LOCATION_ZOOM

    /** The centre is the device's current location (not a spot the user moved to). */
    var isCurrentLocationSelected = false

    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Moves the camera to [target] in an animation at [cameraZoom]. */
    fun animateCameraTo(target: ZLatLng) {
        latLng = target
        if (::map.isInitialized) {
            map.animateCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                    com.google.android.gms.maps.model.LatLng(target.latitude, target.longitude), cameraZoom
                )
            )
        }
        viewmodel.setCameraCenter(target)
    }

    /** Whether the device location is being fetched: the my-location button takes no taps meanwhile. */
    fun setLocationLoading(loading: Boolean) {
        binding.currentLocationButton.isEnabled = !loading
    }

    fun stopLocationProgress() = setLocationLoading(false)

    /** The device location arrived: the confirm step leaves its permission prompt. */
    fun onLocationUpdated() {
        confirmViewModel?.resetState()
    }

    /** No device location: the confirm step asks for the location permission. */
    fun onLocationUnavailable() {
        confirmViewModel?.showPermissionPrompt()
    }
}
