/*
 * Asks the repository for the dining map around the screen's camera and posts each part of the
 * answer to its own live data, which the map screen observes. The screen builds the request and
 * draws the loader, bottom card, zoom and animations through Interaction. A pill tap flips one
 * filter, keeps appliedFilters in step and loads again with that set. Click actions are dispatched
 * by their action type string. onCleared cancels the repository's work and detaches the screen.
 */
package com.zomato.dining.maps.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.dining.maps.data.BottomContainerData
import com.zomato.dining.maps.data.BottomToastContainerData
import com.zomato.dining.maps.data.DiningMarkerData
import com.zomato.dining.maps.data.DiningRequestObject
import com.zomato.dining.maps.data.LocationContainerBgData
import com.zomato.dining.maps.data.MapImageTextData
import com.zomato.dining.maps.data.MapListResponse
import com.zomato.dining.maps.data.POIData
import com.zomato.dining.maps.data.MapTypeConfig
import com.zomato.dining.maps.data.TopRightIconsContainerData
import com.zomato.dining.maps.network.DiningMapsRepoImpl
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.AnimateMapToZoomLevelData
import com.zomato.ui.lib.data.action.OpenBottomCardMapsData

/**
 * The dining map's state. [load] asks the server for the map around the screen's camera (with the
 * applied filter pills) and spreads the answer over the live data; a failure shows the blocking
 * error. Map click actions are handled here when they act on the map (open a card, zoom, play an
 * animation, open the location search, refresh, call an api) and go to the dining click handler
 * otherwise.
 */
class DiningMapsViewModelImpl(
    private val repo: DiningMapsRepoImpl,
    var interaction: Interaction?,
    private val activityProvider: () -> Activity?
) : ViewModel(), DiningMapsViewModel {

    /** The map screen, as the view model drives it. */
    interface Interaction {
        /** The request for the camera's position; [latLng] overrides its centre. */
        fun getRequestObject(latLng: LatLng?, isUserUpdate: Boolean): DiningRequestObject
        fun showLoader()
        fun hideLoader()
        /** The blocking error itself is drawn from [blockerData]. */
        fun showErrorState() {}
        fun animateMapToZoomLevel(data: AnimateMapToZoomLevelData?)
        fun openBottomCardMaps(actionItemData: ActionItemData?)
        fun handleTriggerAnimation(actionData: ActionItemData?)
        fun retainFilterRailAndRefresh()
    }

    /**
     * Lets ViewModelProvider build the view model with the repository, screen and activity source
     * it needs, since the class has no no-argument constructor.
     */
    class Factory(
        private val repo: DiningMapsRepoImpl,
        private val interaction: Interaction?,
        private val activityProvider: () -> Activity?
    ) : ViewModelProvider.Factory {
        /**
         * The cast holds only when the provider asks for DiningMapsViewModelImpl or one of its
         * supertypes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DiningMapsViewModelImpl(repo, interaction, activityProvider) as T
    }

    override val blockerData = MutableLiveData<Boolean?>()
    override val zoomLevel = MutableLiveData<AnimateMapToZoomLevelData?>()
    override val bottomToastData = MutableLiveData<BottomToastContainerData?>()
    override val bottomIcon1Data = MutableLiveData<BottomContainerData?>()
    override val bottomIcon2Data = MutableLiveData<BottomContainerData?>()
    override val mapTypesConfigData = MutableLiveData<TopRightIconsContainerData?>()
    override val mapTypes = MutableLiveData<List<MapTypeConfig>?>()
    override val mapConfigData = MutableLiveData<LocationContainerBgData?>()
    override val headerData = MutableLiveData<MapImageTextData?>()
    override val poiData: LiveData<POIData?> = MutableLiveData()
    override val collapsedPoiData = MutableLiveData<Map<String, POIData>?>()
    override val expandedPoiData = MutableLiveData<Map<String, POIData>?>()
    override val resultsLD = MutableLiveData<MapListResponse?>()
    override val heatMapData = MutableLiveData<List<LatLng?>?>()
    override val markerDataList = MutableLiveData<List<DiningMarkerData?>?>()
    override val showExplicitLocation = MutableLiveData<Boolean?>()
    override val pillsDataProvider = MutableLiveData<Boolean?>()

    /** The keys of the applied filter pills, sent with every load. */
    val appliedFilters = LinkedHashSet<String>()

    /**
     * load always redraws the results list; fetchMapData with its default argument keeps the list
     * and updates everything else.
     */
    override fun load() = fetchMapData(refreshResults = true)

    override fun fetchMapData(refreshResults: Boolean) {
        // With no screen attached (interaction is null after onCleared) nothing is requested and
        // no loader shows.
        val request = interaction?.getRequestObject(null, false) ?: return
        interaction?.showLoader()
        // The callback uses postValue, so it may run off the main thread; if several posts to one
        // live data arrive before the main thread runs, observers get only the last.
        repo.load(request, appliedFilters, object : NetworkResultCallback<MapListResponse> {
            override fun onSuccess(response: MapListResponse) {
                fetchDataInteraction()
                blockerData.postValue(false)
                // Without refreshResults the list keeps the previous response while markers,
                // heatmap and the rest take the new one.
                if (refreshResults) resultsLD.postValue(response)
                markerDataList.postValue(response.markers)
                // A missing heatmap posts null rather than an empty list.
                heatMapData.postValue(response.heatmap?.map { it.toLatLng() })
                headerData.postValue(response.header)
                mapConfigData.postValue(response.locationContainer)
                bottomToastData.postValue(response.bottomToast)
                bottomIcon1Data.postValue(response.bottomButton1)
                bottomIcon2Data.postValue(response.bottomButton2)
                mapTypesConfigData.postValue(response.topRightIcons)
                mapTypes.postValue(response.mapTypes)
                // POIs without an identification id are dropped, and a repeated id keeps the later
                // POI: ids "a", null, "a" give one entry, "a" mapped to the third POI. The
                // collapsed and expanded live data receive the same map.
                val pois = response.pois.orEmpty().mapNotNull { poi -> poi.identificationData?.id?.let { it to poi } }.toMap()
                collapsedPoiData.postValue(pois)
                expandedPoiData.postValue(pois)
            }

            // Earlier markers and results stay posted; only the blocking error turns on.
            override fun onFailure(error: Throwable?) {
                handleErrorStateInteraction()
                blockerData.postValue(true)
            }
        })
    }

    /**
     * Action types must match these strings exactly. The zoom and location-search cases set value
     * directly, so this must run on the main thread. A zoom action whose parsed data is not
     * AnimateMapToZoomLevelData posts null. For unmatched types, the activity passed in is used
     * before activityProvider's.
     */
    override fun handleMapClickActions(actionItemData: ActionItemData?, activity: Activity?) {
        actionItemData ?: return
        when (actionItemData.actionType) {
            "open_bottom_card_maps" -> interaction?.openBottomCardMaps(typed<OpenBottomCardMapsData>(actionItemData))
            "trigger_animation" -> interaction?.handleTriggerAnimation(typed<TriggerAnimationActionData>(actionItemData))
            "animate_map_to_zoom_level" ->
                zoomLevel.value = typed<AnimateMapToZoomLevelData>(actionItemData).actionData as? AnimateMapToZoomLevelData
            "open_location_search" -> showExplicitLocation.value = true
            "refresh_maps" -> interaction?.retainFilterRailAndRefresh()
            "api_call_on_tap" ->
                repo.triggerApiCall(typed<ApiCallActionData>(actionItemData).actionData as? ApiCallActionData, TriggerApiCallCallback(this))
            else -> ClickActionHandlerRegistry.getHandler("DiningSdk")?.handleClickAction(actionItemData, activity ?: activityProvider())
        }
    }

    /** A filter pill was tapped: its filter is applied or taken off, and the map loads again. */
    override fun onPillClicked(pillData: PillRenderer.PillData) {
        // Pills whose data is not a filter item, or whose item has no key, are ignored and trigger
        // no load.
        val item = pillData.data as? FilterObject.FilterItem ?: return
        val key = item.key ?: return
        // The item's flag and the key set change together, so the set holds exactly the keys of
        // items currently flipped on through this method.
        item.isApplied = !item.isApplied
        if (item.isApplied) appliedFilters.add(key) else appliedFilters.remove(key)
        // Set before load so observers redraw the filters, and load then also redraws the results
        // list.
        pillsDataProvider.value = true
        load()
    }

    override fun onCleared() {
        repo.cancel()
        // Later fetchMapData calls return early because the request comes from the screen.
        interaction = null
    }

    /** [action] with its data parsed into [T] when it arrived as a plain JSON map. */
    private inline fun <reified T : Any> typed(action: ActionItemData): ActionItemData {
        val data = action.actionData
        // Data that is null or already of type T is returned unchanged; anything else is converted
        // through a Gson JSON tree into T, for example a map {"zoom": 14} becomes a T with that
        // field set, while actionType and metaData are carried over.
        if (data == null || data is T) return action
        return ActionItemData(action.actionType, gson.fromJson(gson.toJsonTree(data), T::class.java), action.metaData)
    }

    private companion object {
        /**
         * One Gson instance is shared by every view model of this class.
         */
        val gson = Gson()
    }
}
