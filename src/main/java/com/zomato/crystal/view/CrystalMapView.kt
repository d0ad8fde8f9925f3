package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.view.MotionEvent
import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import com.zomato.crystal.data.MarkerData

/**
 * The map of the tracking page: it takes touches only while [isInteractive]; the offers animation
 * ([animateToOffers]) moves the map aside and runs its end or cancel action.
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The map's holder, the overlay shown while the map is touched and the current-location button. */
    val binding: com.zomato.crystal.databinding.LayoutCrystalMapViewBinding =
        com.zomato.crystal.databinding.LayoutCrystalMapViewBinding.inflate(android.view.LayoutInflater.from(context), this)

    init {
        binding.currentLocationButton.setOnClickListener(com.application.zomato.activities.ClickActionDispatcher(this, 4))
    }

    var isInteractive: Boolean = true
    var directionButton: View? = null

    override fun onInterceptTouchEvent(ev: android.view.MotionEvent?): Boolean = !isInteractive || super.onInterceptTouchEvent(ev)

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Back to the map's own position and scale. */
    fun resetMapView() {
        animate().cancel()
        translationY = 0f
        scaleX = 1f
        scaleY = 1f
    }

    fun animateToOffers(onAnimationEnd: Runnable, onAnimationCancel: Runnable) {
        var cancelled = false
        animate().translationY(-height / 2f).setDuration(OFFERS_ANIMATION_MS)
            .withEndAction { if (!cancelled) onAnimationEnd.run() }
            .setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                    onAnimationCancel.run()
                }
            })
            .start()
    }

    companion object {
        private const val OFFERS_ANIMATION_MS = 600L
    }

    /** The map fragment drawn in this view, once its host has added it. */
    var mapFragment: CrystalMapFragment? = null

    fun resetMap() = resetMapView()

    /** Shows the map data that is the first of [data] on [mapFragment]. */
    fun setMapData(data: Pair<*, *>?) {
        (data?.first as? com.zomato.crystal.data.MapData)?.let { mapFragment?.showMapData(it) }
    }

    fun zoomToOffers(onSuccess: Runnable, onFailure: Runnable) = animateToOffers(onSuccess, onFailure)

    /** Told when the user puts a finger on the map. */
    interface MapCallback {
        fun onMapTouched()
    }

    private var mapCallback: MapCallback? = null

    fun setMapCallback(callback: MapCallback?) {
        mapCallback = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) mapCallback?.onMapTouched()
        return super.dispatchTouchEvent(ev)
    }

    /** Where [markerData]'s position stands on the screen, once the map is ready; null before. */
    fun getScreenPoint(markerData: MarkerData): Point? {
        val map = mapFragment?.mapView?.takeIf { it.isMapReady }?.googleMap ?: return null
        val latitude = markerData.latitude ?: return null
        val longitude = markerData.longitude ?: return null
        return map.projection.toScreenLocation(LatLng(latitude, longitude))
    }

    /** Same as [directionButton]. */
    val directionsButton: View?
        get() = directionButton

    fun getMarkerPoint(markerData: MarkerData): Point? = getScreenPoint(markerData)

    /** The pill over the map that brings the offers back. */
    var offerPillView: android.widget.TextView? = null

    /** Shows [button] on the offer pill; a tap hands [offerId] to [listener]. */
    fun setupOfferPill(offerId: String?, listener: OfferPillActionListener, button: com.zomato.ui.atomiclib.data.button.ButtonData?) {
        val pill = offerPillView ?: return
        pill.text = button?.text
        pill.visibility = if (button == null) View.GONE else View.VISIBLE
        pill.setOnClickListener { listener.onOfferPillClicked(offerId) }
    }

    var recenterClickListener: View.OnClickListener? = null
    val recenterButton: View = View(context).apply { visibility = View.GONE }
}
