package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEvent
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.MapActionData
import kotlin.Pair
import kotlin.Triple

/**
 * Map state the screen observes alongside the content list.
 */
interface CrystalMapViewModel {
    fun clearMapData()

    /**
     * Single events so the scale animation and map reset run once, not again on re-subscription.
     */
    fun getAnimateMapScale2xTo1x(): LiveData<SingleEvent<Boolean>>

    fun getCameraLiveData(): MutableLiveData<*>

    fun getCrystalMapLiveData(): LiveData<MapData>

    fun getDeliveryBgDataBottomPadding(): Int

    /**
     * The triple holds an Int, the background data and another Int, matching the num and side
     * arguments of setDeliveryBgData.
     */
    fun getDeliveryBgLiveData(): LiveData<Triple<Int, DeliveryBgData, Int>>

    /**
     * The map data travels with its padding list so both are applied together.
     */
    fun getMapDataAndPaddingLiveData(): LiveData<Pair<MapData, ArrayList<Int>>>

    fun getMapId(): String

    fun getMapLoadingLiveData(): MutableLiveData<*>

    fun getMapStateLiveData(): MutableLiveData<*>

    fun getMapTitle(): String

    fun getMarkerLiveData(): MutableLiveData<*>

    /**
     * Wrapped in SingleEvent so a configuration change does not reopen the external maps app.
     */
    fun getOpenGoogleMapsEvent(): LiveData<SingleEvent<MapActionData>>

    fun getPolylineLiveData(): MutableLiveData<*>

    fun getResId(): String

    fun getResetMapLiveData(): LiveData<SingleEvent<Boolean>>

    fun getRouteLiveData(): MutableLiveData<*>

    fun getShouldShowMap(): LiveData<Boolean>

    fun getZoomLiveData(): MutableLiveData<*>

    /**
     * Only the action is required; the row and callback default to null.
     */
    fun handleMapAction(actionItemData: ActionItemData?, universalRvData: UniversalRvData? = null, actionItemCallback: ActionItemCallback? = null)

    /**
     * Can throw InitializationException, so callers must handle it on both success and failure.
     */
    @Throws(InitializationException::class)
    fun onMapLoadedCallBackReceived(isSuccess: Boolean)

    fun refreshMapData()

    fun resetMap()

    /**
     * All arguments are nullable, so callers may clear or partly set the background.
     */
    fun setDeliveryBgData(num: Int?, deliveryBgData: DeliveryBgData?, side: Int?)

    fun trackMapEvent(eventTag: String, entityId: String)

    /**
     * Takes top and bottom padding as Float values.
     */
    fun updateMapPadding(top: Float, bottom: Float)

    fun updateTimelineStates(data: UpdateExplorerTimelineStatesActionData)

    /** The customer's pin on the map was tapped; an unknown position comes as empty strings. */
    fun onCustomerLocationClicked(latitude: String, longitude: String)

    /** The tab, restaurant order state and radar size the tracking page's radar over the offers reads. */
    fun getTabId(): String?

    fun getOrderState(): String?

    fun getRadarSizeLiveData(): LiveData<Int>

    /** Width (px) of the route line on the map; offers over the line's band count as hidden. */
    fun getPolyLineWidth(): LiveData<Int>

    /** Called once the page has set its map up. */
    fun onMapSetup() {}

    /** How far the bottom sheet covers the map; offers shift with it. */
    fun getSheetOffsetLiveData(): LiveData<Float>

    /** The offer snippets were shown on the map. */
    fun onOfferSnippetsShown()
}
