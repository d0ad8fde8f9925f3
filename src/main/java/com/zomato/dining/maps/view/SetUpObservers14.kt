package com.zomato.dining.maps.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.application.zomato.R
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.maps.data.DiningMarkerData
import com.zomato.dining.maps.utils.MapMarkerUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.bumptech.glide.RequestManager

/**
 * Handles updates to map marker data.
 *
 * This lambda moves the currently shown marker data to the previous set,
 * removes the markers of the previous set from the map and adds a marker
 * for every entry of the new list.
 *
 * Each marker's info is also passed to the tracking provider.
 * A null list clears the markers.
 *
 * @param markers The new list of [DiningMarkerData] objects to be displayed on the map.
 */
internal class SetUpObservers14(private val fragment: DiningMapsFragment) : (List<DiningMarkerData>?) -> Unit{

    /**
     * A non-null list rebuilds every marker, while a null list goes straight to clearMarkers and
     * skips the activity check below.
     */
    override fun invoke(markers: List<DiningMarkerData>?) {

        if (markers != null) {

            // 1. Safety Check: only update while the hosting activity is still alive.
            val activity = fragment.activity
            // Glide.with on a destroyed activity throws and the map may already be torn down, so
            // the whole update is dropped and the marker state stays untouched.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            // 2. State Management: Move current markers to "previous" for diffing.
            // Clear the new markers map to start fresh.
            fragment.markerDataCache.clear()
            // The copy into the previous map must happen before the clear on the next line, or the
            // clean-up phase would have no old markers to remove.
            fragment.markerDataCache.putAll(fragment.markerDataBySnippet)
            fragment.markerDataBySnippet.clear()

            //clear previous bitmap cache
            fragment.markerDataPairs.clear()

            // 3. Parse new data into maps for easier lookup and cache bitmaps.
            markers.forEach { markerData ->
                // Populate map for tracking by identifier.
                markerData.identifier?.let { id ->
                    if (!fragment.markerDataBySnippet.containsKey(id)) {
                        // When identifiers repeat, the first entry wins and later duplicates draw
                        // no marker; entries without an identifier are never tracked or drawn.
                        fragment.markerDataBySnippet[id] = markerData
                    }
                }

                // Pre-calculate and cache the unselected and selected Bitmaps for "pin" markers.
                if (markerData.type == "pin") {
                    // Both icon variants are built up front so selection can swap bitmaps without
                    // regenerating them; a null context leaves this marker without a cached pair.
                    val unselectedIcon =
                        fragment.context?.let {
                            MapMarkerUtils.getPinIconGenerator(it, markerData, false).first?.makeIcon()
                        }
                    val selectedIcon =
                        fragment.context?.let {
                            MapMarkerUtils.getPinIconGenerator(it, markerData, true).first?.makeIcon()
                        }
                    if (unselectedIcon != null && selectedIcon != null && markerData.identifier != null) {
                        // An entry with a null identifier is skipped here, since it is never
                        // drawn and has no key to cache its bitmaps under.
                        fragment.markerDataPairs[markerData.identifier!!] = Pair(unselectedIcon, selectedIcon)
                    }
                }
            }

            // 4. Keep the previous markers that are still present in the new data.
            val newMarkersFilteted = fragment.markerDataCache.filter { (identifier, _) ->
                fragment.markerDataBySnippet.containsKey(identifier)
            }

            // These are the identifiers that were shown before and are still present, so pins
            // listed here are re-added without the pulse animation.
            val trackingIdentifiers =
                newMarkersFilteted.values.map { it.identifier }

            // Clean-up Phase: Remove the previous markers from the map.
            fragment.markerDataCache.values.forEach { markerData ->
                // Remove marker from GoogleMap api.
                fragment.markersByIdentifier[markerData.identifier]?.remove()
                // Hide the marker as well.
                fragment.markersByIdentifier[markerData.identifier]?.isVisible = false
            }

            // Creation Phase: Add new markers to the map and the tracking HashMap.
            fragment.markerDataBySnippet.values.forEach { markerData ->
                AtomicLibInit.provider?.getTrackingProvider()?.trackImpression(markerData.markerInfo)

                // A missing coordinate falls back to 0.0, so a marker with no latitude or
                // longitude lands at (0, 0) rather than being skipped.
                val latLng =
                    LatLng(
                        markerData.latitude ?: 0.0,
                        markerData.longitude ?: 0.0
                    )

                when (markerData.type) {
                    "image" -> {
                        // The image marker is added asynchronously by ImageMarkerTarget once the
                        // bitmap loads, so it does not appear in markersByIdentifier until then.
                        try {
                            (Glide.with(fragment) as RequestManager).asBitmap()
                                .load(markerData.markerInfo?.image?.url)
                                .into(ImageMarkerTarget(markerData, fragment, latLng))
                        } catch (e: Exception) {
                            // A load failure is only logged, so the other markers are still
                            // processed.
                            CrashLogger.logException(e)
                        }
                    }

                    "pin" -> {
                        // When no cached bitmap exists the icon is null, which Google Maps draws
                        // as its default marker.
                        val marker = fragment.googleMap?.addMarker(
                            MarkerOptions().position(latLng).icon(fragment.findMarkerBitmap(markerData.identifier)?.let {
                                BitmapDescriptorFactory.fromBitmap(it) }).snippet(markerData.identifier)
                                .anchor(0.5f, 0.5f)
                        )
                        // Animate markers that were not shown before.
                        if (!trackingIdentifiers.contains(markerData.identifier)) {
                            marker?.let { DiningMapsFragment.animateMarkerAppearance(it) }
                        }
                        // A null map gives a null marker, and such pins are not recorded, so they
                        // cannot be removed by a later update.
                        if (marker != null && markerData.identifier != null) {
                            fragment.markersByIdentifier[markerData.identifier!!] = marker
                        }
                    }

                    "dot" -> {
                        val radius = ResourceUtils.getDimensionPixelSize(R.dimen.size_3)
                        val strokeRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico) + radius
                        // The bitmap side is the full outer diameter; for example, with a 3px
                        // radius and a 1px stroke, strokeRadius is 4 and the bitmap is 8x8.
                        val size = strokeRadius * 2
                        val paint =  Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = fragment.context?.let {
                                AtomicViewUtils.getColor(
                                    it,
                                    markerData.markerInfo?.bgColor
                                )
                            } ?: ResourceUtils.getColor(
                                R.color.sushi_white
                            )
                        }
                        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        val center = strokeRadius.toFloat()
                        paint.color = fragment.context?.let {
                            AtomicViewUtils.getColor(it, markerData.markerInfo?.strokeColor)
                        } ?: ResourceUtils.getColor(
                            R.color.sushi_grey_500
                        )
                        // The outer stroke circle must be drawn first, because the smaller fill
                        // circle drawn next covers its centre and leaves only a ring.
                        canvas.drawCircle(
                            center,
                            center,
                            strokeRadius.toFloat(),
                            paint
                        )
                        // This repeats the background colour set when the paint was created,
                        // because the stroke draw overwrote it.
                        paint.color = fragment.context?.let {
                            AtomicViewUtils.getColor(it, markerData.markerInfo?.bgColor)
                        } ?: ResourceUtils.getColor(
                            R.color.sushi_white
                        )
                        canvas.drawCircle(center, center, radius.toFloat(), paint)
                        val descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                        val marker = fragment.googleMap?.addMarker(
                            MarkerOptions().position(latLng).icon(descriptor).snippet(markerData.identifier)
                                .anchor(0.5f, 0.5f)
                        )
                        marker?.setIcon(descriptor)
                        if (marker != null && markerData.identifier != null) {
                            fragment.markersByIdentifier[markerData.identifier!!] = marker
                        }
                    }
                }
            }
        } else {
            fragment.clearMarkers()
        }
    }
}
