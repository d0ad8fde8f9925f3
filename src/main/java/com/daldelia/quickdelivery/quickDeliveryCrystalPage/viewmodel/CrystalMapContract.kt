/*
 * Declares the map-side members of the crystal view model: background data, map data with padding,
 * map visibility, and one-shot events for scaling, resetting and opening external maps, plus
 * callbacks for map load and click actions.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData

import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.MapActionData

interface CrystalMapContract {
    val deliveryBgLiveData: LiveData<DeliveryBgData>
    val animateMapScale2xTo1x: LiveData<SingleEvent<Boolean>>
    /**
     * Map data and its padding values arrive together in a single emission.
     */
    val mapDataAndPaddingLiveData: LiveData<Pair<MapData, ArrayList<Int>>>
    val deliveryBgDataBottomPadding: Int
    val resetMapLiveData: LiveData<SingleEvent<Boolean>>
    val openGoogleMapsEvent: LiveData<SingleEvent<MapActionData>>
    val shouldShowMap: LiveData<Boolean>

    fun onMapLoadedCallBackReceived(isLoaded: Boolean)
    fun handleClickActionUsingInteractionHandler(actionItemData: ActionItemData?)
}
