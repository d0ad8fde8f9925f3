/*
 * Holds the tracking page's state as LiveData for the fragments and drives its refresh loop.
 * Repository answers reach handleResource through an observer that is added in init and removed in
 * onCleared. handleResource publishes the page's parts, and when the page gives a positive polling
 * interval it calls getData again. getData replaces any ask that is still scheduled with a new
 * coroutine. Layout reports from the views are stored here and turned into values the views read,
 * such as the peek height and the map's bottom padding.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.ContextProvider
import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepository
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.InAppReviewData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.MapActionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The quick-delivery tracking page of [orderId] (of cart [cartId]): loads the page from
 * [repository], shows its status, map or picture, and asks again after the page's polling interval
 * until the order is over. The bottom sheet peeks up to the anchor under the status container.
 */
class CrystalFragmentV2VMImpl(
    val cartId: String?,
    val orderId: String?,
    val repository: CrystalRepository = CrystalRepository(),
) : ViewModel(), CrystalViewModelContract {

    /**
     * Passes on the ids from the fragment's arguments, and the repository takes its default.
     * ViewModelProvider calls create only when the owner has no instance yet.
     */
    class Factory(private val cartId: String?, private val orderId: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(cartId, orderId) as T
    }

    /**
     * Holds the last page that loaded. It stays set after later errors, which is how
     * handleResource tells a failed poll from a failed first load.
     */
    private val _crystalResponse = MutableLiveData<CrystalResponseV2>()
    override val crystalResponseLiveData: LiveData<CrystalResponseV2> = _crystalResponse
    override val loadingErrorOverlayDataType = MutableLiveData<LoadingErrorOverlayDataType>()
    override val contextProviderEvent = MutableLiveData<ContextProvider>()
    override val showInAppReviewLiveData = MutableLiveData<InAppReviewData>()
    override val showShimmerLiveData = MutableLiveData<Boolean>()
    override val showToolbarShimmerLiveData = MutableLiveData<Boolean>()
    override val nonMapAndImageStateEvent = MutableLiveData<SingleEvent<Boolean>>()
    override val orderStatusContainerLiveData = MutableLiveData<HeaderData>()
    override val orderStatusTimelineRvLiveData = MutableLiveData<List<UniversalRvData>>()

    override val deliveryBgLiveData = MutableLiveData<DeliveryBgData>()
    override val animateMapScale2xTo1x = MutableLiveData<SingleEvent<Boolean>>()
    override val mapDataAndPaddingLiveData = MutableLiveData<Pair<MapData, ArrayList<Int>>>()
    override val deliveryBgDataBottomPadding: Int
        get() = bottomSheetHeight
    override val resetMapLiveData = MutableLiveData<SingleEvent<Boolean>>()
    override val openGoogleMapsEvent = MutableLiveData<SingleEvent<MapActionData>>()
    override val shouldShowMap = MutableLiveData<Boolean>()

    override val rvLiveData = MutableLiveData<List<UniversalRvData>>()
    override val removeSnippetEvent = MutableLiveData<UniversalRvData>()
    override val bottomSheetTopGradientData = MutableLiveData<GradientColorData>()
    override val updateGradientHeightWithSlideOffsetLD = MutableLiveData<Float>()
    override var bottomSheetHeight: Int = 0
    override val notifyItemChangeOnAdapter = MutableLiveData<SingleEvent<UniversalRvData>>()
    override val tipRiderEvent = MutableLiveData<SingleEvent<Bundle>>()
    /**
     * This field holds no data. LiveData notifies observers on every set, even a set to null, so
     * setting null works as a bare signal.
     */
    override val calculateRvChildVisibilityPercentEvent = MutableLiveData<Void>()
    /**
     * tryEmit never suspends. With no collector the event is dropped, and with eight events
     * already waiting for a slow collector it returns false without emitting.
     */
    override val sharedFlowEventBus = MutableSharedFlow<AdapterEventData>(extraBufferCapacity = 8)
    override val modifyBottomSheetHeight = MutableLiveData<Boolean>()
    override val showFailureToast = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Both heights start at 0 until the views report them, so calculatePeekHeight gives 0 before
     * then.
     */
    private var baseContainerHeight = 0
    private var anchorHeight = 0
    /**
     * Holds the left, second, right and bottom values passed with the map. The second entry is
     * only ever copied over, never changed here.
     */
    private var mapPadding = arrayListOf(0, 0, 0, 0)
    /**
     * This is the one scheduled ask. Each getData call cancels it before launching the next, so a
     * new ask replaces the old one rather than running alongside it.
     */
    private var pendingRefresh: Job? = null

    private val resourceObserver = Observer<Resource<CrystalResponseV2>> { handleResource(this, it) }

    /**
     * observeForever needs no lifecycle owner. The matching removal in onCleared keeps a late
     * answer from reaching a cleared view model.
     */
    init {
        repository.crystalResource.observeForever(resourceObserver)
    }

    override fun onCleared() {
        repository.crystalResource.removeObserver(resourceObserver)
    }

    /** A refresh shows the loader; [refreshInterval] milliseconds pass before the page is asked for. */
    override fun getData(isRefresh: Boolean, refreshInterval: Long?) {
        // The loader is shown here, not on the repository's loading state, which handleResource
        // ignores. Background polls pass false and stay silent.
        if (isRefresh) showShimmerLiveData.value = true
        pendingRefresh?.cancel()
        pendingRefresh = viewModelScope.launch { getDataRefresh(refreshInterval, this@CrystalFragmentV2VMImpl) }
    }

    override fun onMapLoadedCallBackReceived(isLoaded: Boolean) {
        if (isLoaded) animateMapScale2xTo1x.value = SingleEvent(true)
    }

    override fun handleClickActionUsingInteractionHandler(actionItemData: ActionItemData?) {
        // The view model keeps no Context, so the action is wrapped and runs only when the
        // fragment calls provide with its own context. A null action is dropped.
        actionItemData ?: return
        contextProviderEvent.value = ContextProvider { context -> ActionClickHelper.handleActionItem(actionItemData, context) }
    }

    /** The sheet peeks up to the anchor: the part of the page above it stays visible. */
    override fun calculatePeekHeight(): Int = baseContainerHeight - anchorHeight

    override fun onTipRiderButtonClicked(actionItemData: ActionItemData?, isChecked: Boolean?) {
        tipRiderEvent.value = SingleEvent(Bundle().apply {
            putSerializable(KEY_TIP_ACTION, actionItemData)
            putBoolean(KEY_TIP_CHECKED, isChecked == true)
        })
    }

    /**
     * Example: with a base of 1600 and an anchor of 400, calculatePeekHeight gives 1200.
     */
    override fun updateBaseFragmentContainerheight(height: Int) {
        baseContainerHeight = height
    }

    override fun handleIfAnchorHeightHasChanged(anchorHeight: Int) {
        // The same height reported again is ignored, so repeated layout passes don't keep asking
        // the sheet to resize.
        if (anchorHeight == this.anchorHeight) return
        this.anchorHeight = anchorHeight
        modifyBottomSheetHeight.value = true
    }

    override fun showInAppReviewPopup() {
        // Only an explicit shouldShow of true posts the review data. A null or false value, or no
        // page yet, does nothing.
        _crystalResponse.value?.inAppReview?.takeIf { it.shouldShow == true }?.let { showInAppReviewLiveData.value = it }
    }

    /** Once the sheet settles, the page measures which of its rows are seen. */
    override fun updateBottomSheetState(state: Int) {
        if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_COLLAPSED) {
            calculateRvChildVisibilityPercentEvent.value = null
        }
    }

    override fun handleBottomSheetDrag() {
        calculateRvChildVisibilityPercentEvent.value = null
    }

    /** The map keeps clear of the sheet at its bottom; a null side keeps its padding. */
    override fun updateGoogleMapPadding(paddingLeft: Int?, paddingRight: Int?) {
        // Example: with padding [0, 0, 0, 0], a sheet height of 500 and a call with (24, null),
        // the result is [24, 0, 0, 500]. The bottom always follows the current sheet height.
        mapPadding = arrayListOf(paddingLeft ?: mapPadding[0], mapPadding[1], paddingRight ?: mapPadding[2], bottomSheetHeight)
        // The padding is republished only once a map has arrived. Until then, handleResource pairs
        // the next map with this padding.
        mapDataAndPaddingLiveData.value?.let { mapDataAndPaddingLiveData.value = it.first to mapPadding }
    }

    override fun removeSnippet(snippet: UniversalRvData) {
        // Subtracting an element removes only its first equal occurrence. A snippet that is not in
        // the list leaves the list unchanged.
        rvLiveData.value = rvLiveData.value.orEmpty() - snippet
        removeSnippetEvent.value = snippet
        sharedFlowEventBus.tryEmit(AdapterEventData(snippet))
    }

    companion object {
        const val KEY_TIP_ACTION = "tip_action"
        const val KEY_TIP_CHECKED = "tip_checked"

        /**
         * Shows one answer: a page replaces the status, map and picture, asks for the store's review
         * when it says so, and sets the next ask; an
         * error over a page already shown is a toast, over none the error overlay with retry.
         */
        @JvmStatic
        fun handleResource(viewModel: CrystalFragmentV2VMImpl, resource: Resource<CrystalResponseV2>): CrystalResponseV2? {
            val response = resource.data
            when (resource.status) {
                // Ignored here, because the loader is driven by getData.
                Resource.Status.LOADING -> Unit
                Resource.Status.SUCCESS -> with(viewModel) {
                    showShimmerLiveData.value = false
                    // A success clears any error overlay left over from an earlier failure.
                    loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType(LoadingErrorState.NONE)
                    if (response != null) {
                        // The response is stored before showInAppReviewPopup runs, because that
                        // method reads it.
                        _crystalResponse.value = response
                        showInAppReviewPopup()
                        // A missing header, picture or map leaves the previous one on screen.
                        // shouldShowMap and the next flag are rewritten on every page.
                        response.headerData?.let { orderStatusContainerLiveData.value = it }
                        response.deliveryBg?.let { deliveryBgLiveData.value = it }
                        response.mapData?.let { mapDataAndPaddingLiveData.value = it to mapPadding }
                        shouldShowMap.value = response.mapData != null
                        nonMapAndImageStateEvent.value = SingleEvent(response.mapData == null && response.deliveryBg == null)
                        // The interval is taken as seconds, so 15 becomes getData(false, 15000). A
                        // zero, negative or absent interval schedules no next ask, which ends
                        // polling after this page.
                        response.pollingInterval?.takeIf { it > 0 }?.let { getData(false, it * 1000) }
                    }
                }
                Resource.Status.ERROR -> with(viewModel) {
                    showShimmerLiveData.value = false
                    // A page already shown stays on screen. The failure appears only as a toast,
                    // and polling goes on with the last page's interval, so one failed poll does
                    // not end tracking.
                    if (_crystalResponse.value != null) {
                        showFailureToast.value = SingleEvent(true)
                        _crystalResponse.value?.pollingInterval?.takeIf { it > 0 }?.let { getData(false, it * 1000) }
                    } else {
                        // Nothing has been shown yet, so the overlay carries the error message and
                        // the retry label.
                        loadingErrorOverlayDataType.value = LoadingErrorOverlayDataType(
                            LoadingErrorState.ERROR,
                            stateData = LoadingErrorStateData(resource.message, ResourceUtils.getString(R.string.quick_delivery_retry), SwitchedClickListener(viewModel, 0))
                        )
                    }
                }
            }
            return response
        }
    }
}
