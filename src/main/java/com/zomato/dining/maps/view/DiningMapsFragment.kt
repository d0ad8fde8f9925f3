/*
 * Shows dining places on a Google map and keeps the markers, a bottom card list and the overlay
 * controls in step. An init model comes in through the fragment arguments, and an activity-scoped
 * view model is built from it. The fragment observes the view model's live data and draws
 * restaurant and POI markers, a heat map, the header, the toolbar and the bottom controls. Marker
 * data is cached by identifier and by item id, and the item id also serves as the marker snippet.
 * Marker taps and list snaps go through these maps and meet in focusMarker and selectMarker. The
 * MapView lifecycle is forwarded by hand. When the map arrives, the cached markers are drawn onto
 * it again, and onDestroy clears everything.
 */
package com.zomato.dining.maps.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CallbackDispatcher
import androidx.camera.core.impl.utils.LocationKitHolder
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeAnimatorUpdateListener
import com.application.zomato.tabbed.home.HomeCallbackWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationUpdateCommunicator
import com.zomato.android.locationkit.utils.LocationPrefs
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.SearchType
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.commons.constructBaseVrList
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.databinding.FragmentDiningMapsBinding
import com.zomato.dining.maps.data.BottomContainerData
import com.zomato.dining.maps.data.BottomToastContainerData
import com.zomato.dining.maps.data.DiningMapInitModel
import com.zomato.dining.maps.data.DiningMarkerData
import com.zomato.dining.maps.data.DiningRequestObject
import com.zomato.dining.maps.data.LocationContainerBgData
import com.zomato.dining.maps.data.MapImageTextData
import com.zomato.dining.maps.data.MapListResponse
import com.zomato.dining.maps.data.POIData
import com.zomato.dining.maps.data.TopRightIconsContainerData
import com.zomato.dining.maps.network.DiningMapsFetcher
import com.zomato.dining.maps.network.DiningMapsRepoImpl
import com.zomato.dining.maps.utils.MapMarkerUtils
import com.zomato.dining.maps.viewmodel.DiningMapsViewModel
import com.zomato.dining.maps.viewmodel.DiningMapsViewModelImpl
import com.zomato.library.locations.search.ConsumerLocationSearchActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.AnimateMapToZoomLevelData
import com.zomato.ui.lib.data.action.OpenBottomCardMapsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR
import java.io.Serializable

/**
 * Acts as the map-ready callback, the location-update listener registered in onCreate, the view
 * model's interaction target and the map's marker click listener.
 */
class DiningMapsFragment :
    DiningLocationFragment(),
    OnMapReadyCallback,
    LocationUpdateCommunicator,
    DiningMapsViewModelImpl.Interaction,
    GoogleMap.OnMarkerClickListener {

    companion object {
        @JvmStatic
        fun animateMarkerAppearance(marker: Marker) {
            // The value runs from 0.01 to 1 over 500 ms. The anticipate-overshoot interpolator
            // dips before the start and passes 1 before settling, and each frame's value goes to
            // the listener built around the marker.
            val animator = ValueAnimator.ofFloat(0.01f, 1f)
            animator.duration = 500L
            animator.interpolator = AnticipateOvershootInterpolator()
            animator.addUpdateListener(HomeAnimatorUpdateListener(marker, 4))
            animator.start()
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_dining_maps

    private var columnCount = 3
    /**
     * Passed to location search as its revision flag. Nothing in this class changes it, so search
     * is always opened with that flag true.
     */
    private var isEnabled = true
    private val pendingItems = ArrayList<UniversalRvData?>()
    /**
     * Maps a card id to its position in the last results list and to the card itself.
     * displayMapResults rebuilds it, and selectMarker reads it to scroll the list to a tapped
     * marker.
     */
    private val snippetToRvData = HashMap<String, Pair<Int, UniversalRvData?>>()
    /**
     * Keyed by item id, which is also each marker's snippet. Marker taps and list snaps resolve
     * their marker data through this map.
     */
    val markerDataBySnippet = HashMap<String, DiningMarkerData>()
    /**
     * Keyed by marker identifier. processMap reads this to redraw every marker on a new map.
     */
    val markerDataCache = HashMap<String, DiningMarkerData>()
    /**
     * Maps a snippet to a pair of bitmaps. The first is used at scale 1 and the second at any
     * other scale; see scaleMarker.
     */
    val markerDataPairs = HashMap<String, Pair<Bitmap?, Bitmap?>?>()
    /**
     * Maps an identifier to the marker drawn on the current map. openBottomCardMaps and the snap
     * listener find markers here.
     */
    val markersByIdentifier = HashMap<String, Marker>()
    /**
     * clearOverlays removes these markers and the polygons below from the map, but it does not
     * empty either map.
     */
    val clusterMarkers = HashMap<String, Marker>()
    val polygons = HashMap<String, Polygon>()
    /**
     * Maps a POI id to its data, which is used only to track taps on POI markers.
     */
    val poiDataBySnippet = HashMap<String, POIData>()
    val poiDataCache = HashMap<String, POIData>()
    /**
     * Maps a POI id to its marker. removePoiMarkers takes the markers off the map, but the entries
     * stay until the same id is added again.
     */
    val poiMarkers = HashMap<String, Marker>()

    var selectedFilter = ""
    /**
     * focusMarker moves the old value here into previousMarker before storing the new marker, so
     * that it can shrink the one that was selected before.
     */
    var selectedMarker: Marker? = null
    var previousMarker: Marker? = null
    private var lastMarker: Marker? = null

    /** Why the camera last started moving (GoogleMap.OnCameraMoveStartedListener reasons). */
    var mapMoveReason: Int = 0

    /** True until the camera first comes to rest, when the init model's lat, lon and zoom are applied. */
    var isInitialCameraIdle = true

    /** 1 when the next camera rest is to load the map of the area in view; 3 once it has. */
    var cameraIdleState = 0

    /** The marker still selected when the user drags the map (or the point marker set there); it is let go shortly after. */
    var pendingMarker: Marker?
        get() = selectedMarker
        set(value) {
            // The property holds no value of its own. Setting it replaces selectedMarker, so it
            // also decides which marker the next focusMarker call shrinks.
            selectedMarker = value
        }

    fun clearPendingMarker() {
        // Only the reference is dropped. The marker keeps its enlarged icon, and previousMarker is
        // left as it was.
        selectedMarker = null
    }

    /** An image of the map page was tapped: its action runs. */
    fun onImageClicked(data: ImageData) {
        viewModel?.handleMapClickActions(data.clickAction, activity)
    }

    /** An icon of the map page was tapped: its action runs. */
    fun onIconClicked(data: IconData) {
        viewModel?.handleMapClickActions(data.clickAction, activity)
    }
    /**
     * Used as the zoom for list snaps and marker selection. expandPOIs also compares the
     * whole-number camera zoom against it.
     */
    var selectedZoom = 18f
    /**
     * The zoom level used when a POI marker is tapped.
     */
    var poiZoom = 17f

    var initModel: DiningMapInitModel? = null
    /**
     * The lambda runs on the first read of value, which happens in onViewInflated after onCreate
     * has set initModel. fetcherLazy is declared below it, but it exists by the time this lambda
     * runs.
     */
    private val repositoryLazy = lazy { DiningMapsRepoImpl(initModel, fetcherLazy.value) }

    private val fetcherLazy = lazy {
        DiningMapsFetcher()
    }

    /**
     * Stays null until onMapReady and is set back to null in onDestroy, so every use goes through
     * a safe call.
     */
    var googleMap: GoogleMap? = null
    private var mapView: MapView? = null
    var viewModel: DiningMapsViewModel? = null
    var resetIcon: ZIconFontTextView? = null
    var bottomIcon2: ZIconFontTextView? = null
    private var topLoader: MapsTopLoader? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var adapter: UniversalAdapter? = null
    var topContainer: LinearLayout? = null
    var locationTitle: ZTextView? = null
    var toolbarBackIcon: ZIconFontTextView? = null
    var rightIcon: ZIconFontTextView? = null
    var leftImage: ZRoundedImageView? = null
    var pillView: HorizontalPillView? = null
    var bottomToast: ZImageTagView? = null
    private var fullPageLottie: ZLottieAnimationView? = null
    var topRightContainer: LinearLayout? = null
    private var imageTag1: View? = null
    private var imageTag2: View? = null
    var imageTag1Image: ZRoundedImageView? = null
    var imageTag2Image: ZRoundedImageView? = null
    var imageTag1Title: ZTextView? = null
    var imageTag2Title: ZTextView? = null
    /** True once the map-type titles were shown; they are filled in once per fragment. */
    var hasShownMapTypeTitles = false
    private var isInitialized = false
    private var heatmapOverlay: TileOverlay? = null
    private var heatmapProvider: HeatmapTileProvider? = null
    /**
     * Starts true so that the first restoreOverlayViews call in onViewInflated runs its slide-out
     * animation and then sets this to false.
     */
    private var isBottomViewsVisible = true
    /**
     * Holds the identifiers of once-per-session animations already played by this fragment
     * instance.
     */
    private val shownAnimationIds = HashMap<String, Boolean>()

    private val bottomPadding = 100f
    val nightStyleColors = ArrayList<ColorData>(
        arrayListOf(
            ColorData("night", "100"),
            ColorData("night", "100", null, null, null, 0.8),
            ColorData("night", "100", null, null, null, 0.5),
            ColorData("night", "100", null, null, null, 0.3),
            ColorData("night", "100", null, null, null, 0.0),
        )
    )
    /**
     * A single red oval, built when the fragment object is constructed, serves as the selection
     * ring for both map-type tags.
     */
    val circleBackground = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ResourceUtils.getColor(R.color.sushi_red_500))
    }
    /**
     * Posts delayed work on the main thread. handleTriggerAnimation, selectMarker and onDestroy
     * each remove every pending post, so a new marker selection also cancels a pending animation
     * success action, and the reverse.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val snapListener = object : BaseHorizontalListSnapVR.SnapChangeListener {
        override fun onSnapChanged(
            adapterPosition: Int,
            snappedPosition: Int,
            data: BaseHorizontalSnapRvData?
        ) {
            // Snaps with no adapter position are ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            recyclerView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            // Only V3ImageTextSnippetDataType41 cards lead to a marker. Any other item turns into
            // null here, and an impression is still tracked for it.
            val item = data?.horizontalListItems?.let {
                CollectionUtils.getItemAt(snappedPosition, it) as? UniversalRvData
            } as? V3ImageTextSnippetDataType41

            AtomicLibInit.initProvider?.getTrackingProvider()?.trackImpression(item)
            // Resolves in a chain: card id to marker data, marker data's identifier to the drawn
            // marker. If any link is missing, the map does not move.
            val snippet = markerDataBySnippet[item?.identificationData?.id]
            val marker = markersByIdentifier[snippet?.identifier]
            marker?.let { focusMarker(it, selectedZoom) }
        }
    }

    /**
     * Both branches build the zoom and the visible bounds the same way, with zoom 15 before any
     * map exists. They differ only in where the latitude and longitude fall back to when latLng is
     * null.
     */
    override fun getRequestObject(latLng: LatLng?, isUserUpdate: Boolean): DiningRequestObject {
        return if (isUserUpdate) {
            val zoom = googleMap?.cameraPosition?.zoom ?: 15f
            val boundsObj = MapMarkerUtils.getVisibleBounds(googleMap)
            DiningRequestObject(
                zoom,
                boundsObj,
                latLng?.latitude ?: CommunicatorHolder.communicator.getLatitude(),
                latLng?.longitude ?: CommunicatorHolder.communicator.getLongitude()
            )
        } else {
            val zoom = googleMap?.cameraPosition?.zoom ?: 15f
            val boundsObj = MapMarkerUtils.getVisibleBounds(googleMap)
            DiningRequestObject(
                zoom,
                boundsObj,
                // Before the map gives a camera, the init model's position, else the device's.
                latLng?.latitude ?: googleMap?.cameraPosition?.target?.latitude
                    ?: initModel?.map?.get("lat")?.toDoubleOrNull() ?: CommunicatorHolder.communicator.getLatitude(),
                latLng?.longitude ?: googleMap?.cameraPosition?.target?.longitude
                    ?: initModel?.map?.get("lon")?.toDoubleOrNull() ?: CommunicatorHolder.communicator.getLongitude()
            )
        }
    }

    fun findMarkerBitmap(searchMarker: String?): Bitmap? {
        // This is a linear search for a key equal to searchMarker. It returns the normal-size
        // bitmap, or null when there is no entry or the pair is null.
        val entry = markerDataPairs.entries.find { it.key == searchMarker }
        return entry?.value?.first
    }

    fun focusMarker(marker: Marker, newZoom: Float) {
        // When the host activity is missing or closing, nothing changes, not even the selection.
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        // If the same marker is focused twice, it becomes its own previousMarker. It is shrunk
        // here and then enlarged again at the scale-1.25 step.
        selectedMarker?.let { previousMarker = it }
        selectedMarker = marker
        previousMarker?.let {
            // Hidden markers keep their icon. The zIndex is set to 0 even when scaleMarker could
            // not build an icon.
            if (it.isVisible) {
                scaleMarker(previousMarker, 1.0)
                previousMarker?.zIndex = 0f
            }
        }

        scaleMarker(marker, 1.25)
        val target = LatLng(marker.position.latitude, marker.position.longitude)

        // The camera centres on the marker at newZoom over 500 ms, and no completion callback is
        // attached.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(target, newZoom),
            500,
            null
        )
    }

    fun restoreOverlayViews() {
        // The guard makes repeated calls do nothing until selectMarker shows the views again.
        if (!isBottomViewsVisible) return
        // Slides the card list down by half the screen height, moves the three icon groups back to
        // translation 0, then shrinks the selected marker. The marker stays selected.
        recyclerView
            ?.animate()
            ?.translationY(+AtomicViewUtils.getScreenHeight().div(2).toFloat())
            ?.setDuration(500L)
            ?.start()

        resetIcon
            ?.animate()
            ?.translationY(0f)
            ?.setDuration(500L)
            ?.start()

        bottomIcon2
            ?.animate()
            ?.translationX(0f)
            ?.setDuration(500L)
            ?.start()

        topRightContainer?.animate()?.translationX(0f)?.setDuration(500L)?.start()

        isBottomViewsVisible = false
        selectedMarker?.let {
            scaleMarker(it, 1.0)
            selectedMarker?.zIndex = 0f
        }
    }

    override fun getLayoutBinding(inflatedView: View): ViewBinding = FragmentDiningMapsBinding.bind(inflatedView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves initModel null. The repository is
        // then built with null.
        val serializable: Serializable? = arguments?.getSerializable("map_fragment_init_model")
        initModel = serializable as? DiningMapInitModel
        // Paired with the unregister call in onDestroy.
        LocationPrefs.getLocationCommunicatorManager().register(this)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById(R.id.map)
        resetIcon = view.findViewById(R.id.reset_icon)
        topLoader = view.findViewById(R.id.top_tag)
        recyclerView = view.findViewById(R.id.recycler_view)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        topContainer = view.findViewById(R.id.topContainer)
        pillView = view.findViewById(R.id.stickyPillView)
        locationTitle = view.findViewById(R.id.location_title)
        toolbarBackIcon = view.findViewById(R.id.toolbar_arrow_back)
        rightIcon = view.findViewById(R.id.right_icon)
        leftImage = view.findViewById(R.id.left_image)
        bottomToast = view.findViewById(R.id.bottom_toast)
        fullPageLottie = view.findViewById(R.id.full_page_lottie)
        bottomIcon2 = view.findViewById(R.id.bottom_icon_2)
        topRightContainer = view.findViewById(R.id.top_right_container)
        imageTag1 = view.findViewById(R.id.image_tag_1)
        imageTag2 = view.findViewById(R.id.image_tag_2)
        // The two tags share child ids, so each image and title is looked up inside its own tag.
        imageTag1Image = imageTag1?.findViewById<ZRoundedImageView>(R.id.image)
        imageTag2Image = imageTag2?.findViewById<ZRoundedImageView>(R.id.image)
        imageTag1Title = imageTag1?.findViewById<ZTextView>(R.id.title)
        imageTag2Title = imageTag2?.findViewById<ZTextView>(R.id.title)

        // The MapView gets onCreate and onResume here. onPause, onResume and onDestroy are
        // forwarded from the fragment's own lifecycle.
        mapView?.onCreate(savedInstanceState)
        mapView?.onResume()
        mapView?.getMapAsync(this)
        // The view model is scoped to the activity. If one already sits in the activity's store,
        // it is returned as is and the factory is not used. If the activity is closing, viewModel
        // stays null, and no adapter is built and no observer is attached below.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { act ->
            viewModel = ViewModelProvider(act, DiningMapsViewModelImpl.Factory(repositoryLazy.value, this@DiningMapsFragment) { act }).get(DiningMapsViewModelImpl::class.java)
        }
        viewModel?.let {
            adapter = UniversalAdapter(constructBaseVrList(it, null, arrayListOf(PillRenderer(viewModel)), snapListener, viewLifecycleOwner))
        }
        // The back arrow finishes the whole host activity.
        toolbarBackIcon?.setOnClickListener { requireActivity().finish() }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context = context,
            spanLayoutConfigGetter = MapsSpanLayoutConfigProvider(this)
        )

        recyclerView?.adapter = adapter

        val layoutManager = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
        layoutManager?.isAutoMeasureEnabled = false
        // This is the first call, and it hides the card list off screen until a marker is
        // selected.
        restoreOverlayViews()
        bottomToast?.z = 10f
        bottomToast?.text?.gravity = Gravity.CENTER

        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // are attached again when it is recreated.
        viewModel?.blockerData?.observe(viewLifecycleOwner, this::renderMapsFailure)
        viewModel?.zoomLevel?.observe(viewLifecycleOwner, this::animateMapToZoomLevel)
        viewModel?.bottomToastData?.observe(viewLifecycleOwner, this::setupBottomToast)
        viewModel?.bottomIcon1Data?.observe(viewLifecycleOwner, this::setupBottomIcon1)
        viewModel?.bottomIcon2Data?.observe(viewLifecycleOwner, this::setupBottomIcon2)
        viewModel?.mapTypesConfigData?.observe(viewLifecycleOwner, this::setupTopRightRightIcons)
        viewModel?.mapTypes?.observe(viewLifecycleOwner, SetUpObservers6(this)::invoke)
        viewModel?.mapConfigData?.observe(viewLifecycleOwner, this::setupToolbarLeftContainer)
        // headerData has two observers, and both receive every value.
        viewModel?.headerData?.observe(viewLifecycleOwner, this::setupHeader)
        viewModel?.headerData?.observe(viewLifecycleOwner, SetUpObservers8(this)::invoke)
        viewModel?.poiData?.observe(viewLifecycleOwner, this::addPOIMarker)
        viewModel?.collapsedPoiData?.observe(viewLifecycleOwner, this::collapsePOIs)
        viewModel?.expandedPoiData?.observe(viewLifecycleOwner, this::expandPOIs)
        viewModel?.resultsLD?.observe(viewLifecycleOwner, this::displayMapResults)
        viewModel?.heatMapData?.observe(viewLifecycleOwner, this::showHeatMap)
        viewModel?.markerDataList?.observe(viewLifecycleOwner, this::addMarker)
        viewModel?.showExplicitLocation?.observe(viewLifecycleOwner, this::onLocationExpandClicked)
        viewModel?.pillsDataProvider?.observe(viewLifecycleOwner, this::resetFilters)
        pillView?.setListener(viewModel)
    }

    /**
     * Once the map is ready, map setup redraws the cached markers on it.
     */
    override fun onMapReady(p0: GoogleMap) {
        googleMap = p0
        processMap(p0)
    }

    @SuppressLint("MissingPermission")
    private fun processMap(googleMap: GoogleMap) {
        // With no activity, a null style is passed, which leaves the map's default style.
        googleMap.setMapStyle(
            activity?.let {
                MapStyleOptions.loadRawResourceStyle(it, R.raw.darkmaps)
            }
        )
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.isIndoorEnabled = false
        // Clearing at this point drops any markers that were drawn before this map existed. The
        // cached marker data and bitmaps are kept and drawn again on this map.
        val cachedMarkerData = markerDataCache.values.toList()
        val cachedBitmaps = HashMap(markerDataPairs)
        clearMarkers()
        markerDataPairs.putAll(cachedBitmaps)
        addMarker(cachedMarkerData)
        // The camera always starts at the device location at zoom 15, whatever position the init
        // model holds.
        val lat = CommunicatorHolder.communicator.getLatitude()
        val lng = CommunicatorHolder.communicator.getLongitude()
        val current = LatLng(lat, lng)
        if (LocationPrefs.isLocationPermissionGranted()) {
            googleMap.isMyLocationEnabled = true
        } else {
            // Without location permission the user's position is drawn as a cursor marker
            val drawable = ResourceUtils.getDrawable(R.drawable.ic_cursor)
            val bitmap = Bitmap.createBitmap(
                ResourceUtils.getDimensionPixelOffset(R.dimen.size32),
                ResourceUtils.getDimensionPixelOffset(R.dimen.size32),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The drawable is stretched over the whole square bitmap, which is size32 on each
            // side.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            googleMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(current)
            )
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 15f))
        googleMap.setOnCameraMoveStartedListener(HomeCallbackWrapper(this))
        googleMap.setOnCameraIdleListener(CallbackDispatcher(this, 7))
        // Taps on markers go to onMarkerClick.
        googleMap.setOnMarkerClickListener(this)
    }

    override fun navigateToLocationSearch(isRevision: Boolean) {
        val config = LocationSearchActivityStarterConfig(
            searchType = SearchType.DEFAULT,
            shouldAddCurrentAddressIfReachable = false,
            locationSearchSource = LocationSearchSource.GOOUT_MAPS,
            title = ResourceUtils.getString(R.string.select_address),
            isGuestUser = false,
            userSelectedLocation = false,
            fetchHyperlocAddress = false,
            isV3Enabled = isRevision,
            enableRevamp = true,
            enableDeliverySkipped = true
        )
        val act = activity
        // Search opens only when both the activity and the search communicator exist. The opening
        // is tracked in either case.
        if (act != null && LocationKitHolder.locationSearchCommunicator != null) {
            ConsumerLocationSearchActivity.startForResult(
                act,
                config,
                17011
            )
        }
        trackLocationSearchOpened("goout_maps", config.sessionId)
    }

    private fun renderMapsFailure(showBlocker: Boolean?) {
        // Only true shows the dialog. False and null do nothing.
        if (showBlocker == true) showSomethingWentWrongDialog()
    }

    private fun onLocationExpandClicked(show: Boolean?) {
        if (show == true) navigateToLocationSearch(isEnabled)
    }

    private fun displayMapResults(mapListResponse: MapListResponse?) {
        // With null or empty results the list is cleared, but snippetToRvData keeps what it held
        // before.
        val results = mapListResponse?.results
        if (results.isNullOrEmpty()) {
            adapter?.clearData()
            return
        }
        // Items that are not UniversalRvData are dropped, so each index below is a position in
        // this filtered list.
        val dataList = results.mapNotNull { it?.data as? UniversalRvData }

        adapter?.setItems(dataList)
        pendingItems.clear()
        pendingItems.addAll(dataList)
        snippetToRvData.clear()
        for ((i, item) in dataList.withIndex()) {
            val id = (item as? V3ImageTextSnippetDataType41)?.identificationData?.id ?: continue
            // If two cards share an id, the later card replaces the earlier one.
            snippetToRvData[id] = i to item
        }
    }

    private fun playLottieAnimation(animationInfo: TriggerAnimationActionData) {
        // The view is made visible before loading, and the animation URL is passed even when it is
        // null.
        fullPageLottie?.visibility = View.VISIBLE
        fullPageLottie?.setAnimationFromUrl(animationInfo.lottie?.url)
        fullPageLottie?.playAnimation()
        // The listener is added on every call and removes itself once an animation ends. It
        // only hides the view.
        fullPageLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                fullPageLottie?.visibility = View.GONE
                fullPageLottie?.removeAnimatorListener(this)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment's own pause. The order is reversed in onResume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // After this, mapView is null, so a later onResume does nothing to the map. googleMap and
        // the marker maps stay set until onDestroy.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is cleared before the pending posts are cancelled and the marker maps are
        // emptied. clearMarkers then calls remove on markers that are already gone from the map.
        googleMap?.clear()
        googleMap = null
        mainHandler.removeCallbacksAndMessages(null)
        clearMarkers()
        LocationPrefs.getLocationCommunicatorManager().unregister(this)
    }

    private fun collapsePOIs(data: Map<String, POIData>?) {
        // The data is ignored, and every POI marker is taken off the map.
        removePoiMarkers()
    }

    private fun expandPOIs(data: Map<String, POIData>?) {
        // Compares whole-number zooms. With selectedZoom 18, a camera at 18.7 passes and one at
        // 17.9 does not, and when it fails nothing is drawn or removed.
        if (googleMap?.cameraPosition?.zoom?.toInt() == selectedZoom.toInt()) {
            removePoiMarkers()
            data?.values?.forEach { poiData ->
                addPOIMarker(poiData)
            }
        }
    }

    private fun addPOIMarker(data: POIData?) {
        // A POI with no location or no id is skipped. A missing latitude or longitude inside the
        // location becomes 0.0.
        val location = data?.mapData?.latLng ?: return
        val id = data.identificationData?.id ?: return

        val markerPos = LatLng(
            location.latitude ?: 0.0,
            location.longitude ?: 0.0
        )
        // An earlier marker with the same id is hidden, not removed, before its map entry is
        // replaced.
        poiMarkers[id]?.isVisible = false

        // No icon is set, so the map draws its default pin. When there is no map yet, nothing is
        // stored.
        googleMap?.addMarker(
            MarkerOptions()
                .position(markerPos)
                .snippet(id)
                .zIndex(0f)
        )?.let {
            poiMarkers[id] = it
            poiDataBySnippet[id] = data
        }
    }

    override fun handleTriggerAnimation(actionData: ActionItemData?) {
        // The overlays are hidden before anything else, even when the action carries no animation
        // data.
        restoreOverlayViews()
        val data = (actionData?.actionData as? TriggerAnimationActionData) ?: return
        if (data.shouldShowOnceInSession == true) {
            val identifier = data.identifier
            // A once-per-session animation with a null identifier never plays.
            if (identifier != null && !shownAnimationIds.containsKey(identifier)) {
                shownAnimationIds[identifier] = true
                playLottieAnimation(data)
            }
        } else {
            playLottieAnimation(data)
        }
        // The success action is scheduled even when the animation was skipped because it had
        // already played. It waits actionDelayTime, or 1000 ms when that is null.
        mainHandler.removeCallbacksAndMessages(null)
        data.successAction?.let {
            mainHandler.postDelayed({
                viewModel?.handleMapClickActions(it, activity)
            }, data.actionDelayTime ?: 1000L)
        }
    }

    override fun onLocationRequestCancelled() {}

    override fun retainFilterRailAndRefresh() {
        // If the adapter is not a HelperAdapter, data and pillsIndex are null, and neither the
        // list change nor the reload happens.
        val data = (adapter as? HelperAdapter)?.items
        val pillsIndex = data?.indexOfFirst { item ->
            (item as? HorizontalListRvData)?.listType == "MIXED_PILLS"
        }

        pillsIndex?.let { index ->
            adapter?.let { currentAdapter ->
                if (index != -1) {
                    // Keeps only the pills rail and drops every other item
                    currentAdapter.notifyItemChanged(index)
                    currentAdapter.removeItemsInRange(0, index)
                    currentAdapter.removeItemsInRange(1, currentAdapter.itemCount - 1)
                } else {
                    currentAdapter.clearData()
                }
                viewModel?.load()
            }
        }
    }

    private fun addMarker(data: List<DiningMarkerData?>?) {
        data?.forEach { markerData ->
            val markerInfo = markerData?.markerInfo ?: return@forEach
            val identifier = markerData.identifier ?: return@forEach
            val itemId = markerData.itemId ?: return@forEach
            val coordinates = markerInfo.coordinates ?: return@forEach
            markerDataCache[identifier] = markerData
            markerDataBySnippet[itemId] = markerData

            val options = MarkerOptions()
                .position(
                    LatLng(
                        coordinates.latitude ?: 0.0,
                        coordinates.longitude ?: 0.0
                    )
                )
                .snippet(itemId)
                .zIndex(0f)
            // The marker is drawn at scale 1 with the first bitmap. If no icon comes back, the
            // options keep the default icon.
            MapMarkerUtils.getMarkerIcon(1.0, findMarkerBitmap(itemId))?.let { options.icon(it) }
            googleMap?.addMarker(options)?.let {
                markersByIdentifier[identifier] = it
            }
        }
    }

    private fun showHeatMap(data: List<LatLng?>?) {
        val points = data?.filterNotNull()
        // Any earlier heat map is removed on every call. Null points are dropped, and an empty or
        // null list leaves no heat map.
        heatmapOverlay?.remove()
        if (!points.isNullOrEmpty()) {
            val provider = HeatmapTileProvider.Builder()
                .data(points)
                .build()
            heatmapProvider = provider

            heatmapOverlay = googleMap?.addTileOverlay(
                TileOverlayOptions().tileProvider(provider)
            )
        }
    }

    private fun setupHeader(data: MapImageTextData?) {
        // A null title is shown as empty text. The header's rightImage goes into the leftImage
        // view.
        locationTitle?.setData(data?.title ?: TextData(""))
        data?.rightImage?.let { leftImage?.setData(it) }
    }

    private fun setupToolbarLeftContainer(data: LocationContainerBgData?) {
        // The actions are captured from this value. The rightIcon tap runs the text button's
        // action, and the leftImage tap runs the image button's action.
        val action = data?.rightTextButton?.clickAction
        val icon = data?.rightImageButton
        rightIcon?.setData(data?.rightTextButton)
        rightIcon?.setOnClickListener { viewModel?.handleMapClickActions(action, activity) }
        leftImage?.setOnClickListener { viewModel?.handleMapClickActions(icon?.clickAction, activity) }
    }

    private fun resetFilters(horizontalListRvData: Boolean?) {
        // Only true redraws the list, using the results the view model currently holds.
        if (horizontalListRvData == true) {
            displayMapResults(viewModel?.resultsLD?.value)
        }
    }

    override fun animateMapToZoomLevel(data: AnimateMapToZoomLevelData?) {
        // Zooms to the given level, or to 15 when none is given, over 500 ms. The view model
        // reloads only when the animation finishes, and a cancelled animation loads nothing.
        googleMap?.animateCamera(
            CameraUpdateFactory.zoomTo(
                data?.zoomLevel ?: 15f
            ),
            500,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    viewModel?.load()
                }

                override fun onCancel() {}
            }
        )
    }

    private fun setupBottomToast(data: BottomToastContainerData?) {
        bottomToast?.setData(data?.data)
        bottomToast?.setOnClickListener {
            viewModel?.handleMapClickActions(data?.clickAction, activity)
        }
    }

    private fun setupBottomIcon1(data: BottomContainerData?) {
        // The view shows the text button, but a tap runs the image button's action.
        resetIcon?.setData(data?.textButtonData)
        val clickAction = data?.imageButton?.clickAction
        resetIcon?.setOnClickListener {
            viewModel?.handleMapClickActions(clickAction, activity)
        }
    }

    private fun setupBottomIcon2(data: BottomContainerData?) {
        // With no image button, the view gets null data and no new click listener is set.
        bottomIcon2?.setData(data?.imageButton)

        val icon = data?.imageButton ?: return
        bottomIcon2?.setOnClickListener { viewModel?.handleMapClickActions(icon.clickAction, activity) }
    }

    private fun setupTopRightRightIcons(data: TopRightIconsContainerData?) {
        // The first tag applies leftCta's image and the second applies rightCta's image.
        imageTag1?.setOnClickListener { setTopImage(data?.leftCta?.imageData) }
        imageTag2?.setOnClickListener { setBottomImage(data?.rightCta?.imageData) }
    }

    /** Hides the map-type titles, leaving the toggle's two images. */
    fun collapseMapTypeTitles() {
        // Only the titles are hidden. Visibility is not changed anywhere else in this class.
        imageTag1Title?.visibility = View.GONE
        imageTag2Title?.visibility = View.GONE
    }

    fun setTopImage(data: ImageData?) {
        AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(data)
        imageTag1Image?.apply {
            // The rounded shape is applied again on every tap.
            ChatKeyboardUtils.applyRoundedShape(this)
            // Both tags share one circleBackground drawable. The selected tag gets 1.5dp padding
            // and the drawable, and the other loses its padding and its background.
            with(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_one_point_five)) {
                setPadding(this, this, this, this)
            }
        }
        imageTag2Image?.setPadding(0, 0, 0, 0)
        imageTag2Image?.background = null
        imageTag1Image?.background = circleBackground
        // The tap is tracked, and the highlight moved, before the image's action runs.
        viewModel?.handleMapClickActions(data?.clickAction, activity)
    }

    fun setBottomImage(data: ImageData?) {
        AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(data)
        imageTag2Image?.apply {
            ChatKeyboardUtils.applyRoundedShape(this)
            with(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_one_point_five)) {
                setPadding(this, this, this, this)
            }
        }
        // The mirror of setTopImage, with the bottom tag highlighted and the top tag cleared.
        imageTag1Image?.setPadding(0, 0, 0, 0)
        imageTag1Image?.background = null
        imageTag2Image?.background = circleBackground
        viewModel?.handleMapClickActions(data?.clickAction, activity)
    }

    override fun getSourceName(source: LocationSearchSource?): String = "goout_maps"

    override fun showLoader() {
        topLoader?.visibility = View.VISIBLE
        topLoader?.lottieView?.apply {
            visibility = View.VISIBLE
            setAnimation("mapsloader.lottie")
            // The loader plays at double speed and repeats without end until hideLoader hides it.
            // Showing it also hides the overlay views.
            speed = 2f
            playAnimation()
            repeatCount = LottieDrawable.INFINITE
        }

        restoreOverlayViews()
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Restaurant markers open their card when the action type is open_bottom_card_maps. Any
        // other action zooms to 15 and runs the action. POI markers move the camera to poiZoom.
        if (markerDataBySnippet.containsKey(marker.snippet)) {
            val data = markerDataBySnippet[marker.snippet]
            AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(data?.markerInfo)
            if (data?.clickAction?.actionType == "open_bottom_card_maps") {
                selectMarker(marker, false)
            } else {
                val act = activity ?: return true
                if (act.isFinishing || act.isDestroyed) return true
                focusMarker(marker, 15f)
                viewModel?.handleMapClickActions(data?.clickAction, activity)
            }
            // Returning true consumes the tap, so the map's default handling does not run, even
            // for the cursor marker or unknown markers.
            return true
        }
        if (poiMarkers.containsKey(marker.snippet)) {
            AtomicLibInit.initProvider?.getTrackingProvider()?.trackClick(poiDataBySnippet[marker.snippet]?.markerInfo)
            moveCameraTo(marker.position, poiZoom)
        }
        return true
    }

    private fun moveCameraTo(latLng: LatLng, zoomLevel: Float = 15f, clearOverlays: Boolean = false, isEnabled: Boolean = false) {
        // The this. prefix makes the call go to the method rather than the Boolean parameter of
        // the same name. The overlays are removed whatever the parameter holds, and the parameter
        // is passed to the callback.
        this.clearOverlays()
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel),
            CameraMoveCallback(this, latLng, clearOverlays, isEnabled)
        )
    }

    private fun selectMarker(marker: Marker, generateByClick: Boolean) {
        val rvData = snippetToRvData[marker.snippet]
        // Tapping the already selected marker while the overlay is shown toggles the selection
        // off, hides the overlay and clears the selection.
        if (isBottomViewsVisible && selectedMarker?.snippet == marker.snippet) {
            restoreOverlayViews()
            selectedMarker = null
            return
        }
        // If the marker has no card, index is null and the scroll payload sent below is null.
        val index = rvData?.first
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // Selection zooms to selectedZoom, and the hidden card list slides up over 500 ms.
        focusMarker(marker, selectedZoom)
        if (!isBottomViewsVisible) {
            recyclerView?.post { recyclerView?.animate()?.translationY(0f)?.setDuration(500L)?.start() }
            isBottomViewsVisible = true
        }
        // The request from openBottomCardMaps waits 500 ms, the length of the camera and list
        // animations, and then scrolls smoothly. A marker tap scrolls at once without smooth
        // scrolling.
        if (generateByClick) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                adapter?.notifyItemChanged(0, index?.let {
                    HorizontalListVR.HorizontalVRPayload.ScrollToPosition(it, true)
                })
            }, 500L)
        } else {
            adapter?.notifyItemChanged(
                0, index?.let { HorizontalListVR.HorizontalVRPayload.ScrollToPosition(it, false) })
        }
    }

    override fun openBottomCardMaps(actionItemData: ActionItemData?) {
        val data = actionItemData?.actionData as? OpenBottomCardMapsData ?: return
        // Nothing happens when no marker is drawn for the identifier.
        markersByIdentifier[data.identifier]?.let { selectMarker(it, true) }
    }

    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        // The camera moves to the chosen place at zoom 15, with true passed as clearOverlays.
        moveCameraTo(
            LatLng(zomatoLocation.entityLatitude, zomatoLocation.entityLongitude),
            15f,
            true
        )
    }

    override fun getLocationContainer(): FrameLayout? = null

    override fun hideLoader() {
        topLoader?.visibility = View.GONE
        topLoader?.lottieView?.apply { visibility = View.GONE }
    }

    override fun showSomethingWentWrongDialog() {
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        val alertData = AlertData()
        alertData.title = TextData(
            ResourceUtils.getString(R.string.something_went_wrong),
            ColorData("white", "100")
        )
        alertData.subtitle1 = TextData(
            ResourceUtils.getString(R.string.something_went_wrong_maps_subtitle),
            ColorData("white", "100"),
            TextSizeData("medium", "200")
        )
        val buttonData = ButtonData()
        buttonData.text = ResourceUtils.getString(R.string.try_again_maps)
        alertData.positiveAction = buttonData
        // The popup is blocking and has no close button. Its positive button reloads the map data.
        alertData.blocking = true
        alertData.bgColor = ColorData("black", "500")
        alertData.separator1ColorData = ColorData("white", "050", null, null, 0.5)
        alertData.shouldShowCrossButton = false
        AlertPopupHelper.showAlertPopup(alertData, act, {
            viewModel?.load()
        })
    }

    override fun showLocationPermissionDialog() {
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        val alertData = AlertData()
        alertData.title = TextData(
            ResourceUtils.getString(R.string.permission_dialog_neveragain_message),
            ColorData("white", "100"),
            TextSizeData("light", "100")
        )
        val buttonData = ButtonData()
        buttonData.text = ResourceUtils.getString(R.string.go_to_settings)
        alertData.positiveAction = buttonData
        alertData.blocking = true
        alertData.bgColor = ColorData("black", "500")
        alertData.separator1ColorData = ColorData("white", "050", null, null, 0.5)
        alertData.shouldShowCrossButton = false
        AlertPopupHelper.showAlertPopup(alertData, act, {
            // The activity is checked again at tap time, because the dialog can outlive its state.
            // The settings screen opens the details page for this app's package.
            val hostActivity = activity
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", hostActivity.packageName, null)
                }
                hostActivity.startActivity(i)
            }
        })
    }

    override fun onLocationUpdateStarted() {}

    override fun getLocationSearchSource(): LocationSearchSource = LocationSearchSource.GOOUT_MAPS

    /**
     * Only restaurant markers and their data are dropped. POI markers, cluster markers, polygons
     * and the cursor marker stay on the map.
     */
    fun clearMarkers() {
        markerDataPairs.clear()
        markersByIdentifier.values.forEach {
            it.remove()
            it.isVisible = false
        }
        markersByIdentifier.clear()
        markerDataBySnippet.clear()
        markerDataCache.clear()
        selectedMarker = null
        previousMarker = null
    }

    fun clearOverlays() {
        // Objects are removed from the map but kept in their maps, so a later call removes them
        // again.
        polygons.values.forEach { it.remove() }
        clusterMarkers.values.forEach {
            it.remove()
            it.isVisible = false
        }
    }

    fun removePoiMarkers() {
        poiMarkers.values.forEach { it.remove();it.isVisible = false }
    }

    private fun scaleMarker(marker: Marker?, scale: Double) {
        try {
            // Any scale other than 1 uses the second bitmap and zIndex 5, so the marker draws
            // above others. Scale 1 uses the first bitmap and zIndex 0. If no icon comes back,
            // both icon and zIndex are left unchanged.
            if (scale != 1.0) {
                val bitmap: Bitmap? =
                    markerDataPairs.entries.find { it.key == marker?.snippet }?.value?.second
                val icon = MapMarkerUtils.getMarkerIcon(scale, bitmap)
                icon?.let {
                    marker?.setIcon(it)
                    marker?.zIndex = 5f
                }
            } else {
                val bitmap1 = findMarkerBitmap(marker?.snippet)
                val icon = MapMarkerUtils.getMarkerIcon(scale, bitmap1)
                icon?.let {
                    marker?.setIcon(it)
                    marker?.zIndex = 0f
                }
            }
        } catch (ex: Exception) {
            // A failure is logged and not rethrown, and the marker keeps whatever icon it had.
            CrashLogger.log("Scaling marker view dining maps")
            CrashLogger.logException(ex)
        }
    }

    /**
     * Moves the camera to [latLng] at [zoom] over 500 ms; with [refreshResults] the map of the new
     * area, with its results, loads once the camera is there.
     */
    fun moveMapCamera(latLng: LatLng, zoom: Float, refreshResults: Boolean) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, zoom),
            500,
            if (refreshResults) CameraZoomCallback(this) else null
        )
    }

    /** Loads the map of the area in view, with its results, when a camera move finishes. */
    class CameraZoomCallback(private val fragment: DiningMapsFragment) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            fragment.viewModel?.fetchMapData(refreshResults = true)
        }

        override fun onCancel() = Unit
    }

    /** The camera came to rest: after the user moved the map, the results of the area now in view load. */
    fun onMapCameraIdle() {
        // Only moves started by a user gesture reload results. Camera animations started by code,
        // such as focusMarker, do not.
        if (mapMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            viewModel?.load()
        }
    }
}
