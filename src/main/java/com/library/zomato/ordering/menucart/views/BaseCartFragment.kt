package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarHelper
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentFailureViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.viewModels.IAudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.IAudioRecordingViewModel
import com.zomato.commons.events.Event
import com.zomato.library.paymentskit.BusinessPaymentsClient
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

/**
 * A cart page: its list and cart button, its headers (restaurant,
 * location, the cart header and its collapsed form), tooltips, and its host. Its observers
 * (BaseCartFragmentDefaultImpls*) hand what the cart's view model posts to these members.
 */
interface BaseCartFragment {
    var recyclerView: RecyclerView
    var cartButton: NewCartButton
    var overlayView: NitroOverlay<NitroOverlayData>

    fun getHostActivity(): FragmentActivity?
    fun getCartActionListener(): CartActionListener
    fun getCartContext(): Context?
    fun reloadCart(context: Context?)
    fun resetCartState()

    fun setupResHeader(resHeader: CartResHeader?)
    fun setupLocationHeader(locationData: CartLocationData?)
    fun updateCartHeader(data: CartHeaderData?)

    /** Shows [data] on [headerView], inside [container]. */
    fun setHeaderData(headerView: CartHeaderViewHolder?, data: CartHeaderData?, container: View?)
    fun getCartHeaderView(): CartHeaderViewHolder?
    fun getCartHeaderContainer(): View?
    fun getCollapsedHeaderView(): CartHeaderViewHolder?
    fun getCollapsedHeaderContainer(): View?

    fun showTooltip(anchor: View?, data: TooltipSnippetType2Data?)
    fun getTooltipAnchor(): View?

    /** [isNone]: the overlay is gone (type 0) and the page shows. */
    fun onOverlayTypeChanged(overlayType: Int, isNone: Boolean)
    fun bringOverlayToFront()

    fun getCartActionHandler(): CartActionHandler
    fun onSpecialInstructionsReceived(result: SpecialInstructionResult)
    fun showBillItemPopup(data: CartBillItemPopupData)
    fun showCartDialog(data: CartDialogData)
    fun updateGoldCard(data: GoldCardRVData?)

    var currentScrollY: Int
    var headerScrollOffset: Int
    var smoothScrollDuration: Int
    var adapter: UniversalAdapter
    var smoothScroller: LinearSmoothScroller
    var handler: Handler?
    var lastActionSource: String?
    var lastRefreshTime: Long
    var communicator: CoreFeaturesInteractionListener

    var cartConstraintLayout: ConstraintLayout
    var cartButtonContainer: LinearLayout
    var closeButtonContainer: FrameLayout
    var closeZButton: ZIconFontTextView
    var lottieSuccessConfettiView: ZLottieAnimationView
    var paymentFailureView: PaymentFailureViewHolder

    var schedulingHeader: View
    var locationHeaderView: View
    var locationView: View
    var cartLocation: CartLocationVH
    var cartHeaderLocation: CartHeaderViewHolder
    var cartScheduling: CartHeaderViewHolder

    var cartResHeaderLayout: ConstraintLayout
    var cartResHeaderTitle: ZTextView
    var cartResHeaderSubTitle: ZTextView
    var cartResHeaderButton: ZButton
    var cartResHeaderButtonSuffix: ZIconFontTextView
    var cartResButtonContainer: View
    var cartResHeaderLeftButton: ZIconFontTextView
    var cartResHeaderRightButtonContainer: LinearLayout
    var cartResHeaderRightIconsContainer: LinearLayout
    var cartResToggleButtonContainer: LinearLayout
    var cartResHeaderBgImage: ZRoundedImageView
    var cartResHeaderSeparator: ZSeparator

    var stickyHeadContainer: StickyHeadContainer
    var stickyHeaderListener: StickyHeadContainer.StickyHeaderListener?
    var stickyHeaderView1: View
    var stickyHeaderView2: View
    var stickyHeaderVH1: CartLocationVH
    var stickyHeaderVH2: CartLocationVH
    var stickyHeaderTooltip: TooltipSnippetType2
    var stickyCartBillItemView: View
    var stickyCartBillItemSeparator: View
    var stickyCartBillItemVH: CartBillItemViewHolder
    var bottomStickySnippetView: View
    var bottomStickySnippetContainer: View
    var bottomStickySnippetVH: CartLocationVH

    fun getViewModel(): CartFragmentViewModel?
    fun getCartFragmentViewModel(): CartFragmentViewModel?
    fun getCartViewModel(): CartFragmentViewModel? = getViewModel()
    fun cartViewModel(): CartFragmentViewModel? = getViewModel()
    fun hostActivity(): FragmentActivity? = getHostActivity()
    fun getCurrentContext(): Context
    fun getObserverLifecycleOwner(): LifecycleOwner
    fun getCurrentCartMode(): CartMode?
    fun getCartMode(): CartMode? = getCurrentCartMode()
    fun getCartAdapter(): UniversalAdapter
    fun getSnippetRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    fun getViewRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    fun getMaxSheetHeight(): Int
    fun getAnchorView(viewKey: String?): View?
    fun getStickyListener(): StickyHeadContainer.StickyHeaderListener?
    fun getGoldSnackBarHelper(): GoldSnackBarHelper?
    fun getCloseCartFragmentActions(): CloseCartFragmentActions?

    /** Inflates the page into [container] and keeps its views in the members above. */
    fun createCartView(container: ViewGroup?): View
    fun clearCartViewReferences()
    fun setupViews()
    fun setupListeners()
    fun setupStickyHeader()
    /** Observes the cart's view model; pages add their own observers after this. */
    fun setupObservers() {}
    fun setCartOverlayContainer(layout: FrameLayout)

    fun scrollToItem(position: Int) {
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun initPaymentsClient()
    fun onActionItemClicked(data: ActionItemData?)
    fun resolveAction(data: ActionItemData?)
    fun openDeeplink(actionData: DeeplinkActionData)
    fun openGenericBottomSheet(data: GenericBottomSheetData)
    fun onBottomSheetClosed(retainValuesOnBack: Boolean, data: GenericBottomSheetData?)
    fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData)
    fun showToast(message: String?)
    fun handleGoldAction(action: GoldActionWithTrackingData)
    fun toggleSavingsPill(showSavingsPill: Boolean)
    fun onCartItemCountChanged(count: Int, animate: Boolean)
    fun setCartResHeader(data: CartResHeader)
    fun updateCartResHeader(data: CartResHeader)
    fun updateReturnState(shouldReturn: Boolean)
    fun setTrackingParams(hashMap: LinkedHashMap<String, Any?>)

    var stickyHeaderSnippetType7: ZHeaderSnippetType7
    var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    var pageHeader: ZHeaderSnippetType7?
    var audioPlayerViewModel: IAudioPlayerViewModel
    var audioRecordingViewModel: IAudioRecordingViewModel

    /** Reloads the cart when the cart changed elsewhere. */
    val cartRefreshObserver: Observer<Event>

    /** Closes the page when the cart is closed elsewhere. */
    val cartCloseObserver: Observer<Event>

    fun getPaymentsClient(): PaymentsClient?

    /** The argument of type [clazz] the page was opened with, kept under the class's simple name. */
    fun <T> get(clazz: Class<T>): T? =
        (this as? Fragment)?.arguments?.getSerializable(clazz.simpleName)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    /** The payments client of a business cart for [countryId] and [serviceType]. */
    fun initBusinessPaymentPage(context: Context, countryId: String, serviceType: String?): PaymentsClient =
        BusinessPaymentsClient(countryId, serviceType)
}
