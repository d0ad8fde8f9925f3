package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.crystal.viewmodel.CrystalMapViewModel
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView

/**
 * The top of the tracking page: the order's header (title and subtitle), the map, and a loader while
 * the page refreshes. When offers arrive with the map ready, the map moves aside for them once
 * ([isOffersAnimationStarted]).
 */
class CrystalTopFragmentV2 : BaseFragment() {

    /** Refreshes the tracking data (after a delay the page asked for). */
    interface RefreshListener {
        fun onRefreshRequested()
    }

    var loaderView: View? = null
    var crystalMapView: CrystalMapView? = null
    val mapView: CrystalMapView? get() = crystalMapView
    var isOffersAnimationStarted = false

    private var headerTitle: TextView? = null
    private var headerSubtitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_top_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaderView = view.findViewById(R.id.loader)
        crystalMapView = view.findViewById(R.id.crystal_map_view)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        if (viewModel == null) viewModel = (parentFragment as? CrystalFragmentV2)?.viewModel
        // The map is set up with the first map data of the page, then shows each map data.
        viewModel?.getCrystalMapLiveData()?.observe(viewLifecycleOwner) { mapData ->
            if (!isMapSetup) androidx.camera.core.TargetActionRunnable(this, 15).run()
            crystalMapView?.mapFragment?.showMapData(mapData)
        }
        // The rider's position pushed by the order's live updates moves the rider on the map.
        (viewModel as? com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl)?.riderLocationLiveData?.observe(viewLifecycleOwner) {
            it?.let { position -> crystalMapView?.mapFragment?.moveRider(position) }
        }
    }

    fun onDelayedRefresh() {
        (parentFragment as? RefreshListener ?: activity as? RefreshListener)?.onRefreshRequested()
    }

    /** The header's title and subtitle. */
    /** A header pair (title, subtitle) of the page. */
    fun onDataPairChanged(data: Pair<*, *>?) {
        data?.let { handleHeaderData(Pair(it.first as String?, it.second as String?)) }
    }

    fun handleHeaderData(header: Pair<String?, String?>) {
        headerTitle?.apply { text = header.first; isVisible = !text.isNullOrEmpty() }
        headerSubtitle?.apply { text = header.second; isVisible = !text.isNullOrEmpty() }
    }

    /** The header as (title, subtitle, tag): the first two are shown. */
    fun onHeaderDataChanged(header: Triple<*, *, *>) {
        handleHeaderData(Pair(header.first as? String, header.second as? String))
    }

    fun handleTopData(data: Triple<*, *, *>) = onHeaderDataChanged(data)

    /** Offers are on screen: the loader goes. */
    fun onOffersReceived() {
        loaderView?.visibility = View.GONE
    }

    /** The map's model, set by the page that hosts the map. */
    var viewModel: CrystalMapViewModel? = null

    /** The offers were given the screen: the map animation for them has begun. */
    fun prepareOffersView() {
        isOffersAnimationStarted = true
    }

    /** The offer snippets on the map, shown one after another. */
    var offerViewHolders: List<View>? = null

    val handler = Handler(Looper.getMainLooper())
    var offerAnimationDelay: Long = 100L
    var offerAnimationStartDelay: Long = 200L

    /** The layer over the map that holds the radar. */
    val radarContainer: ViewGroup?
        get() = view?.findViewById(R.id.radar_container)

    /** The radar shown over the offers' marker. */
    var radarView: CrystalRadarView? = null

    /** The time the map takes to move aside for the offers, in ms; the radar starts after it. */
    val mapYTranslationDuration: Long = 500L

    /** The length of one radar sweep, in ms. */
    val crystalRadarTime: Long = 1000L

    val mainLoopHandler: Handler = Handler(Looper.getMainLooper())

    /** How long the top's fades last (ms). */
    var animationDuration: Long = 450L

    /** The zone over the map that fades in with the map's buttons. */
    val topZoneHolder: View?
        get() = headerTitle?.parent as? View

    val rootView: View
        get() = requireView()

    /** Set once the map has been set up. */
    var isMapSetup: Boolean = false

    /** Adds the map fragment into the map view, once. */
    fun setupMap() {
        val mapView = crystalMapView ?: return
        if (mapView.mapFragment == null) {
            val fragment = CrystalMapFragment()
            fragment.mapLoadedListener = com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
                viewModel?.onMapLoadedCallBackReceived(true)
            }
            fragment.infoWindowActionListener = object : CrystalMapFragment.InfoWindowActionListener {
                override fun onActionClicked(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData) {
                    viewModel?.handleMapAction(actionItemData)
                }
            }
            childFragmentManager.beginTransaction().replace(mapView.binding.mapTouchWrapper.id, fragment).commitNowAllowingStateLoss()
            mapView.mapFragment = fragment
        }
    }

    /** Holds the offer snippets fanned out around the marker. */
    var offersContainer: ViewGroup? = null

    /** The offer snippets built on the first display of the offers. */
    var offerSnippetViews: ArrayList<View>? = null

    companion object {
        /** Places an offer snippet for [data] in the offers container, shifted from [markerPosition] by [dx], [dy]. */
        @JvmStatic
        fun showOfferSnippet(
            fragment: CrystalTopFragmentV2,
            data: com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData?,
            shimmerMaxCount: Int?,
            markerPosition: android.graphics.Point,
            dx: Float,
            dy: Float
        ) {
            val container = fragment.offersContainer ?: return
            if (data == null) return
            val snippet = com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetViewHolder(container.context)
            snippet.setData(data)
            snippet.x = markerPosition.x + dx
            snippet.y = markerPosition.y + dy
            container.addView(snippet)
            val views = fragment.offerSnippetViews ?: ArrayList<View>().also { fragment.offerSnippetViews = it }
            views.add(snippet)
        }

        /** The offer snippets grow out of the marker at [markerPosition]. */
        @JvmStatic
        fun animateMarker(fragment: CrystalTopFragmentV2, markerPosition: android.graphics.Point) {
            fragment.offerSnippetViews?.forEach { view ->
                view.pivotX = markerPosition.x - view.x
                view.pivotY = markerPosition.y - view.y
                view.scaleX = 0f
                view.scaleY = 0f
                view.animate().scaleX(1f).scaleY(1f).setDuration(fragment.animationDuration).start()
            }
        }
    }

    /** The refresh loader, as [loaderView]. */
    val progressView: View? get() = loaderView
}
