/*
 * Redraws points of interest on the owner's map for each emitted list. Expanded POIs with polygon
 * coordinates become a polygon plus a cluster marker, both stored by identifier; all others are
 * kept in poiDataBySnippet and get regular markers. The owner's poiDataCache carries the previous
 * update's regular POIs, so their markers can be removed and only POIs not shown before get the
 * appearance animation. Each added marker is reported as an impression when a tracking provider is
 * available.
 */
package com.zomato.dining.maps.view

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.google.android.gms.maps.model.PolygonOptions
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.maps.data.POIData
import com.zomato.dining.maps.utils.MapMarkerUtils
import com.zomato.ui.atomiclib.utils.getColorFromData

internal class SetUpObservers9(private val owner: DiningMapsFragment) : (List<POIData>?) -> Unit {
    override fun invoke(list: List<POIData>?) {
        // A null or empty list tears down the markers, the overlays and the owner's POI, marker
        // and polygon maps, which leaves nothing for the next update to compare against.
        if (list.isNullOrEmpty()) {
            owner.removePoiMarkers()
            owner.clearOverlays()
            owner.poiDataBySnippet.clear()
            owner.poiDataCache.clear()
            owner.poiMarkers.clear()
            owner.clusterMarkers.clear()
            owner.polygons.clear()
        } else {
            list.let {
                owner.removePoiMarkers()
                // oldPoiData is the same map object as poiDataCache, so after the next two lines
                // it holds the previous update's regular POIs. poiDataBySnippet is then emptied so
                // it can be refilled below.
                val oldPoiData = owner.poiDataCache
                owner.poiDataCache.clear()
                owner.poiDataCache.putAll(owner.poiDataBySnippet)
                owner.poiDataBySnippet.clear()
                for (poi in it) {
                    if (poi.isExpanded == true && poi.polygonCoordinates != null) {
                        val polygon = owner.googleMap?.addPolygon(
                            PolygonOptions()
                                .addAll(
                                    poi.polygonCoordinates.orEmpty().map {
                                        // Missing coordinates default to 0.0.
                                        ZLatLng(
                                            it.latitude ?: 0.0,
                                            it.longitude ?: 0.0
                                        ).toLatLng()
                                    }
                                )
                                .strokeWidth(poi.strokeWidth?.toFloat() ?: 1.5f)
                                .strokeColor(
                                    owner.context?.let {
                                        // The fallback colors apply only when the fragment has no
                                        // context; with a context, the POI's own color data is
                                        // used.
                                        getColorFromData(it, poi.strokeColor)
                                    } ?: ResourceUtils.getColor(R.color.sushi_blue_500_with_2_alpha)
                                )
                                .fillColor(
                                    owner.context?.let {
                                        getColorFromData(it, poi.fillColor)
                                    } ?: ResourceUtils.getColor(R.color.sushi_blue_500)
                                )
                        )
                        // An expanded POI without an identifier is still drawn, but its polygon
                        // and marker are not kept in the owner's maps.
                        if (polygon != null) {
                            poi.identifier?.let { key ->
                                owner.polygons[key] = polygon
                            }
                        }
                        // Only the options half of the returned pair is used.
                        val pair = MapMarkerUtils.createMarkerOptions(owner.requireContext(), poi, isClusterMarker = true)
                        val marker = owner.googleMap?.addMarker(pair.first)
                        if(marker != null) {
                            AtomicLibInit.provider?.getTrackingProvider()
                                ?.let { it.trackImpression(poi.markerInfo) }
                            poi.identifier?.let { key ->
                                owner.clusterMarkers[key] = marker
                            }
                        }
                    } else {
                        // A regular POI without an identifier is dropped here, so it never gets a
                        // marker.
                        poi.identifier?.let { key ->
                            owner.poiDataBySnippet[key] = poi
                        }
                    }
                }

                // Identifiers that were already shown before this update; only the others get pulsed
                val markersToRemoveSet = mutableSetOf<POIData>()
                // Collects the old POIs whose identifier is still present; for example, old {A, B}
                // and new regular {B, C} gives {B}.
                for ((key, value) in oldPoiData) {
                    if (owner.poiDataBySnippet.containsKey(key)) {
                        markersToRemoveSet.add(value)
                    }
                }
                val markersToRemove = markersToRemoveSet.map { it.identifier }
                // Removes the previous update's regular markers from the map before the new
                // markers replace their entries in poiMarkers.
                owner.poiDataCache.values.forEach { poi ->
                    owner.poiMarkers[poi.identifier]?.remove()
                    owner.poiMarkers[poi.identifier]?.let { marker ->
                        marker.isVisible = false
                    }
                }
                owner.poiDataBySnippet.values.forEach { poi ->
                    val pair = MapMarkerUtils.createMarkerOptions(owner.requireContext(), poi, isClusterMarker = false)
                    val marker = owner.googleMap?.addMarker(pair.first)
                    // Continuing the example, C is animated while B is added without animation.
                    if (poi.identifier !in markersToRemove) {
                        marker?.let { DiningMapsFragment.animateMarkerAppearance(it) }
                    }
                    if(marker != null) {
                        AtomicLibInit.provider?.getTrackingProvider()
                            ?.let { it.trackImpression(poi.markerInfo) }
                        poi.identifier?.let { key ->
                            owner.poiMarkers[key] = marker
                        }
                    }
                }
            }
        }
    }
}
