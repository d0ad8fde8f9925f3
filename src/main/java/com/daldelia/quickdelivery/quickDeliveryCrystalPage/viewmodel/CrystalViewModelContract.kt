/*
 * Joins the map and bottom-sheet contracts into one view model contract and adds page-level state:
 * the full response, the loading and error overlay, shimmers, the order status header and
 * timeline, and in-app review. Its methods let the view report layout heights, bottom-sheet state
 * and drags, map padding and snippet removal back to the view model.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.LiveData

import com.calvizo.calvizoCommonsKit.base.ContextProvider
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.InAppReviewData
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Any implementation must supply every member of both parent interfaces as well as those declared
 * here.
 */
interface CrystalViewModelContract : CrystalMapContract, CrystalBottomSheetContract {
    val crystalResponseLiveData: LiveData<CrystalResponseV2>
    val loadingErrorOverlayDataType: LiveData<LoadingErrorOverlayDataType>
    val contextProviderEvent: LiveData<ContextProvider>
    val showInAppReviewLiveData: LiveData<InAppReviewData>
    val showShimmerLiveData: LiveData<Boolean>
    val showToolbarShimmerLiveData: LiveData<Boolean>
    val nonMapAndImageStateEvent: LiveData<SingleEvent<Boolean>>
    val orderStatusContainerLiveData: LiveData<HeaderData>
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>>

    fun updateBaseFragmentContainerheight(height: Int)
    fun handleIfAnchorHeightHasChanged(anchorHeight: Int)
    fun showInAppReviewPopup()
    fun updateBottomSheetState(state: Int)
    fun handleBottomSheetDrag()
    fun updateGoogleMapPadding(paddingLeft: Int?, paddingRight: Int?)
    fun removeSnippet(snippet: UniversalRvData)
}
