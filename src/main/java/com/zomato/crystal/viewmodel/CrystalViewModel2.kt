/*
 * Declares the contract a Crystal view model must meet, merging three parent interfaces with
 * screen operations. Most members expose LiveData streams for the screen to observe. These are
 * typed with star projections, so observers cast emitted values themselves. The remaining members
 * are commands the view calls, such as refresh, retry, back, close, bottom sheet drags, video
 * sound and map padding changes. A few getters instead return read-only LiveData with concrete
 * element types.
 */
package com.zomato.crystal.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.common.SingleEvent
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View

import kotlin.Pair

/**
 * getCurrentPage and getMapId are redeclared with override, so they are also members of one of the
 * three parent interfaces.
 */
interface CrystalViewModel2 : CrystalMapViewModel, com.zomato.crystal.viewmodel.CrystalViewModel, CrystalViewModelApi {

    /**
     * The star-projected list yields Any? elements, so callers must cast each item.
     */
    fun getTimelineItems(): ArrayList<*>

    fun refreshCrystal()

    fun getBottomSheetLiveData(): MutableLiveData<*>

    fun isCrystalVisible(): Boolean

    override fun getCurrentPage(): Int

    /**
     * page and callback are nullable, so callers may pass an action without page context or
     * without a callback.
     */
    fun onActionClicked(actionItemData: ActionItemData?, page: String?, callback: InstructionsV2View.Callback?)

    fun collapseBottomSheet()

    fun getRefreshLiveData(): MutableLiveData<*>

    fun showErrorState()

    fun onRefreshComplete()

    fun setLoading(loading: Boolean)

    /**
     * Both arguments are nullable, including the Boolean show flag.
     */
    fun updateSnippetVisibility(type: CrystalSnippetDataType5?, needToShow: Boolean?)

    fun onCloseClicked()

    fun getInvoiceLiveData(): MutableLiveData<*>

    fun stopPolling()

    fun setToolbarVisible(isVisible: Boolean)

    fun openTrackingUrl(url: String?)

    fun getPipStateLiveData(): MutableLiveData<*>

    fun getOrderStatusLiveData(): MutableLiveData<*>

    fun getMapVisibilityLiveData(): MutableLiveData<*>

    fun getPollingLiveData(): MutableLiveData<*>

    fun getHeaderLiveData(): MutableLiveData<*>

    fun getVideoLiveData(): MutableLiveData<*>

    /**
     * MediatorLiveData lets an implementation combine several source streams into this one.
     */
    fun getCombinedStatusLiveData(): MediatorLiveData<*>

    fun getSnackbarLiveData(): MutableLiveData<*>

    fun setMapEnabled(mapEnabled: Boolean?)

    fun getTooltipLiveData(): MutableLiveData<*>

    /**
     * orderCrystalUid is a Long while orderFilterId is a nullable String; isRevised is passed
     * alongside them.
     */
    fun onInvoiceRequested(orderCrystalUid: Long, orderFilterId: String?, isRevised: Boolean)

    fun getErrorLiveData2(): MutableLiveData<*>

    fun getCartLiveData(): MutableLiveData<*>

    /**
     * id is a non-null String and orderId a Long; only trackingUrl may be null.
     */
    fun onOrderUpdated(id: String, orderId: Long, trackingUrl: String?)

    fun updateHeaderIcon(headerLeftIcon: IconData?, resetToOrderStatus: Boolean)

    fun onRetryClicked()

    fun getAlertLiveData(): MutableLiveData<*>

    fun getTimelineLiveData(): MutableLiveData<*>

    fun hideShimmer()

    fun getHeaderData(): HeaderData?

    fun getRefundLiveData(): MutableLiveData<*>

    fun blockRefresh(isBlocked: Boolean)

    fun getShowMapLiveData(): MutableLiveData<*>

    fun getVideoStateLiveData(): MutableLiveData<*>

    fun clearSelection()

    fun setFullScreen(isFullScreen: Boolean)

    fun getFooterLiveData(): MutableLiveData<*>

    fun getRetryLiveData(): MutableLiveData<*>

    fun getToastLiveData(): MutableLiveData<*>

    fun onScrollOffsetChanged(verticalOffset: Int)

    fun getInvoiceHelper(): DownloadInvoiceHelper?

    fun isLoading(): Boolean

    fun getCrystalStateLiveData(): MutableLiveData<*>

    fun getPaymentLiveData(): MutableLiveData<*>

    /**
     * A Void payload means observers react only to the emission itself, not to any value.
     */
    fun getNavigationEvent(): SingleLiveEvent<Void>

    fun resetState()

    fun getCrystalLiveData(): MutableLiveData<*>

    fun dismissDialog()

    fun setInvoiceHelper(invoiceHelper: DownloadInvoiceHelper?)

    fun setPipState(pip: CrystalActivityV2.PIPState?)

    fun getLocationLiveData(): MutableLiveData<*>

    fun getMergedLiveData(): MediatorLiveData<*>

    fun onBackClicked()

    fun getSearchLiveData(): MutableLiveData<*>

    /**
     * Returned as read-only LiveData, so observers cannot set values; each emission is wrapped in
     * a SingleEvent.
     */
    fun getCloseCrystalEventLiveData(): LiveData<SingleEvent<Boolean>>

    fun getCrystalResponseLiveData(): LiveData<CrystalResponseV2>

    /**
     * Each event carries a Pair of two Booleans inside a SingleEvent.
     */
    fun getNonMapAndImageStateEvent(): LiveData<SingleEvent<Pair<Boolean, Boolean>>>

    fun getOrderStatusContainerLiveData(): LiveData<HeaderData>

    fun getOrderStatusTimelineRvLiveData(): LiveData<List<UniversalRvData>>

    fun getShouldEnablePollingLD(): LiveData<Boolean>

    fun getShowShimmerLiveData(): LiveData<Boolean>

    fun getShowToolbarShimmerLiveData(): LiveData<Boolean>

    fun getTrackingLiveData(): MediatorLiveData<*>

    fun getRatingLiveData(): MutableLiveData<*>

    @Throws(InitializationException::class)
    fun validateAppUpdate(appUpdateInfo: com.google.android.play.core.appupdate.AppUpdateInfo?): Boolean

    fun hasPendingPayment(): Boolean

    override fun getMapId(): String

    fun triggerUpdate()

    fun getCouponLiveData(): MutableLiveData<*>

    fun onActiveOrderChanged(order: ActiveOrder?)

    fun getLoaderLiveData(): MutableLiveData<*>

    fun isOrderActive(): Boolean

    fun getWalletLiveData(): MutableLiveData<*>

    fun getSubtitleLiveData(): MutableLiveData<*>

    /**
     * tooltipActionData is required, while the anchor view may be null.
     */
    fun onTooltipActionClicked(tooltipActionData: TooltipActionData, targetView: View?)

    fun getBannerLiveData(): MutableLiveData<*>

    fun getDismissEvent(): SingleLiveEvent<Void>

    fun getMessageLiveData(): MutableLiveData<*>

    fun handleBottomSheetDrag()

    fun handleIfAnchorHeightHasChanged(anchorHeight: Int)

    fun onVideoSoundToggled(muted: Boolean)

    fun updateBaseFragmentContainerheight(height: Int)

    fun updateBottomSheetState(state: Int)

    /**
     * Either padding may be null.
     */
    fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?)
}
