package com.zomato.dining.maps.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.dining.maps.data.BottomContainerData
import com.zomato.dining.maps.data.BottomToastContainerData
import com.zomato.dining.maps.data.DiningMarkerData
import com.zomato.dining.maps.data.LocationContainerBgData
import com.zomato.dining.maps.data.MapImageTextData
import com.zomato.dining.maps.data.MapListResponse
import com.zomato.dining.maps.data.POIData
import com.zomato.dining.maps.data.MapTypeConfig
import com.zomato.dining.maps.data.TopRightIconsContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AnimateMapToZoomLevelData

/** What the dining map screen observes and calls. Its filter pills report to it. */
interface DiningMapsViewModel : PillView.Listener {
    /** True when the map could not be loaded and the blocking error shows. */
    val blockerData: LiveData<Boolean?>
    val zoomLevel: LiveData<AnimateMapToZoomLevelData?>
    val bottomToastData: LiveData<BottomToastContainerData?>
    val bottomIcon1Data: LiveData<BottomContainerData?>
    val bottomIcon2Data: LiveData<BottomContainerData?>
    val mapTypesConfigData: LiveData<TopRightIconsContainerData?>
    /** The map types the top right toggle offers. */
    val mapTypes: LiveData<List<MapTypeConfig>?>
    val mapConfigData: LiveData<LocationContainerBgData?>
    val headerData: LiveData<MapImageTextData?>
    val poiData: LiveData<POIData?>
    val collapsedPoiData: LiveData<Map<String, POIData>?>
    val expandedPoiData: LiveData<Map<String, POIData>?>
    val resultsLD: LiveData<MapListResponse?>
    val heatMapData: LiveData<List<LatLng?>?>
    val markerDataList: LiveData<List<DiningMarkerData?>?>
    /** True when the location search should open. */
    val showExplicitLocation: LiveData<Boolean?>
    /** True when the applied filters changed and the list is to be drawn again. */
    val pillsDataProvider: LiveData<Boolean?>

    /** Loads the map for the screen's current camera. */
    fun load()

    /**
     * Loads the map for the screen's current camera; the results list under the map is drawn again
     * only with [refreshResults] (otherwise the markers and the rest of the map change).
     */
    fun fetchMapData(refreshResults: Boolean = false)

    fun handleMapClickActions(actionItemData: ActionItemData?, activity: Activity?)
}
