package com.zomato.crystal.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.camera2.internal.CallbackAdapter2
import androidx.camera.camera2.internal.CrystalInfoWindowCloseListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.crystal.data.InfoWindowData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.MarkerData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The tracking page's map: keeps the markers of the page's map data ([markerDataList]) and draws
 * them once the map is ready, each titled with its marker id. A tap on a marker opens its info
 * window ([currentInfoWindowData]); a tap on the window runs its action through
 * [infoWindowActionListener] (CallbackAdapter2), closing it hides it again (CrystalInfoWindowCloseListener).
 */
class CrystalMapFragment : CustomMapFragment() {

    /** Told when the map has finished loading. */
    var mapLoadedListener: GoogleMap.OnMapLoadedCallback? = null

    /** Runs the action of an info window that was tapped. */
    interface InfoWindowActionListener {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    var infoWindowActionListener: InfoWindowActionListener? = null

    /** The markers of the last map data, in its order. */
    var markerDataList: List<MarkerData>? = null
        private set

    /** The info window open on the map, if any. */
    var currentInfoWindowData: InfoWindowData? = null

    /** Same as [currentInfoWindowData]. */
    val markerInfoWindowData: InfoWindowData?
        get() = currentInfoWindowData

    val handler = Handler(Looper.getMainLooper())

    /** The map; only once it is ready. */
    val googleMap: GoogleMap
        get() = mapView!!.googleMap

    /** Shows [mapData]'s markers, in place of the ones shown before. */
    fun showMapData(mapData: MapData) {
        markerDataList = mapData.markers.orEmpty()
        currentInfoWindowData = null
        getMapAsync { map -> drawMarkers(map) }
    }

    /** Moves the rider's marker (id `rider`) to [position], where the order's live updates say the rider is. */
    fun moveRider(position: LatLng) {
        val markers = markerDataList ?: return
        markerDataList = markers.map { if (it.id == "rider") it.copy(latitude = position.latitude, longitude = position.longitude) else it }
        getMapAsync { map -> drawMarkers(map) }
    }

    private fun drawMarkers(map: GoogleMap) {
        map.clear()
        map.setOnMapLoadedCallback(CallbackAdapter2(this))
        map.setOnInfoWindowClickListener(CallbackAdapter2(this))
        map.setOnInfoWindowCloseListener(CrystalInfoWindowCloseListener(this))
        map.setOnMarkerClickListener { marker ->
            currentInfoWindowData = findMarker(marker)?.infoWindowData?.also { it.visible = true }
            false
        }
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? = null

            override fun getInfoContents(marker: Marker): View? {
                val title = findMarker(marker)?.infoWindowData?.title ?: return null
                return ZTextView(requireContext()).also { AtomicViewUtils.setTextData(it, title) }
            }
        })
        markerDataList?.forEach { markerData ->
            val latitude = markerData.latitude ?: return@forEach
            val longitude = markerData.longitude ?: return@forEach
            map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(markerData.id))
        }
    }

    private fun findMarker(marker: Marker): MarkerData? = markerDataList?.find { it.id == marker.title }

    /** Moves the camera back onto the user's location. */
    fun moveToCurrentLocation() = recenterMap()

    /** Puts the camera back onto the user's location. */
    fun resetMapCamera() = recenterMap()
}
