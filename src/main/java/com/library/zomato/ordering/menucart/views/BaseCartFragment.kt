package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.view.doOnAttach
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.renderers.CartBillItemVR
import com.library.zomato.ordering.menucart.rv.renderers.CartOrderItemVR
import com.library.zomato.ordering.menucart.rv.renderers.GoldCardVR
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.zdatakit.utils.Utils
import android.view.View
import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarHelper
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentFailureViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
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
import com.zomato.ui.lib.data.action.ScrollToItemActionData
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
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
    fun getCartActionListener(): CartActionListener = object : CartActionListener {
        override fun onCartStateReset() = resetCartState()

        override fun onCloseRequested() {
            (this@BaseCartFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        override fun openUri(uri: Uri) {
            getCartContext()?.let { Utils.handleDeeplink(it, uri.toString(), null) }
        }
    }
    fun getCartContext(): Context? = getHostActivity()
    /** Loads the cart again; [showLoader]: the page shows its loader meanwhile. [refreshPageData] is the refresh action's data, if one asked. */
    fun refreshCart(showLoader: Boolean, refreshPageData: CartRefreshPageData?) {
        getViewModel()?.refreshCart(showLoader)
    }
    fun reloadCart(context: Context?) {
        getViewModel()?.fetchCartData()
    }
    /** Drops what the user added to this visit of the cart (its instruction) and loads it again. */
    fun resetCartState() {
        getViewModel()?.removeSpecialInstruction()
        reloadCart(getCartContext())
    }

    fun setupResHeader(resHeader: CartResHeader?) {
        cartResHeaderLayout.visibility = if (resHeader == null) View.GONE else View.VISIBLE
        resHeader?.let { setCartResHeader(it) }
    }
    fun setupLocationHeader(locationData: CartLocationData?) {
        cartLocation.setData(locationData)
    }
    fun updateCartHeader(data: CartHeaderData?) {
        setHeaderData(getCartHeaderView(), data, getCartHeaderContainer())
        setHeaderData(getCollapsedHeaderView(), data, getCollapsedHeaderContainer())
    }

    /** Shows [data] on [headerView], inside [container]. */
    fun setHeaderData(headerView: CartHeaderViewHolder?, data: CartHeaderData?, container: View?) {
        container?.visibility = if (data == null) View.GONE else View.VISIBLE
        headerView?.bind(data)
    }
    fun getCartHeaderView(): CartHeaderViewHolder? = cartHeaderLocation
    fun getCartHeaderContainer(): View? = locationHeaderView
    fun getCollapsedHeaderView(): CartHeaderViewHolder? = cartScheduling
    fun getCollapsedHeaderContainer(): View? = schedulingHeader

    /** The tooltip shows in the sticky header; [anchor] is the view it points at. */
    fun showTooltip(anchor: View?, data: TooltipSnippetType2Data?) {
        stickyHeaderTooltip.setData(data)
        stickyHeaderTooltip.visibility = if (data == null) View.GONE else View.VISIBLE
    }
    fun getTooltipAnchor(): View? = cartButton

    /** [isNone]: the overlay is gone (type 0) and the page shows. */
    fun onOverlayTypeChanged(overlayType: Int, isNone: Boolean) {
        overlayView.setOverlayType(overlayType)
        overlayView.visibility = if (isNone) View.GONE else View.VISIBLE
        if (!isNone) bringOverlayToFront()
    }
    fun bringOverlayToFront()

    /** A next step of the cart changes it: the cart loads again. */
    fun getCartActionHandler(): CartActionHandler = object : CartActionHandler {
        override fun handleNextAction(data: CartNextActionData) {
            reloadCart(getCartContext())
        }
    }
    fun onSpecialInstructionsReceived(result: SpecialInstructionResult) {
        getViewModel()?.updateSpecialInstruction(result, false)
    }
    /** [data] carries nothing to show yet. */
    fun showBillItemPopup(data: CartBillItemPopupData) {}
    /** [data] carries nothing to show yet. */
    fun showCartDialog(data: CartDialogData) {}
    /** Replaces the cart's gold card row with [data] (or adds it); null removes it. */
    fun updateGoldCard(data: GoldCardRVData?) {
        val index = adapter.items.indexOfFirst { it is GoldCardRVData }
        // A new card goes under the cart's dishes, above its bill.
        if (index < 0) data?.let { adapter.addItem(adapter.items.indexOfLast { it is CartOrderItemData } + 1, it) }
        else if (data == null) adapter.removeItem(index) else adapter.updateItem(index, data)
    }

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
    /** The cart was calculated for [source]: it becomes the page's last action source. */
    fun handleCalculateCartSource(source: String?, fromCache: Boolean) {
        lastActionSource = source
    }
    fun hostActivity(): FragmentActivity? = getHostActivity()
    fun getCurrentContext(): Context
    fun getObserverLifecycleOwner(): LifecycleOwner
    fun getCurrentCartMode(): CartMode?
    fun getCartMode(): CartMode? = getCurrentCartMode()
    fun getCartAdapter(): UniversalAdapter
    fun getSnippetRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    /** The renderers of the cart's rows: its dishes (their taps go to the page when it takes them), its gold card (whose tap goes to [handleGoldAction]) and its bill. */
    @Suppress("UNCHECKED_CAST")
    fun getViewRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        arrayListOf(CartOrderItemVR(this as? CartItemViewHolder5.CartItemInteraction), GoldCardVR { handleGoldAction(it) }, CartBillItemVR()) as ArrayList<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    fun getMaxSheetHeight(): Int
    fun getAnchorView(viewKey: String?): View?
    fun getStickyListener(): StickyHeadContainer.StickyHeaderListener?
    fun getGoldSnackBarHelper(): GoldSnackBarHelper?
    fun getCloseCartFragmentActions(): CloseCartFragmentActions?

    /**
     * Inflates the page into [container] and keeps its views in the members above; as a sheet (no container) the page
     * is as tall as [getMaxSheetHeight], so its list has room under the header.
     */
    fun createCartView(container: ViewGroup?): View {
        val view = LayoutInflater.from(getCurrentContext()).inflate(R.layout.layout_cart_page, container, false)
        if (container == null) view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMaxSheetHeight())
        else {
            // In the page, whose window may draw under the system bars, the cart keeps between them; it takes the
            // insets where its container gets them, before the page's own views consume them.
            val pageRef = WeakReference(view)
            container.setOnApplyWindowInsetsListener { c, insets ->
                pageRef.get()?.let { page ->
                    (page.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.topMargin = insets.systemWindowInsetTop
                        it.bottomMargin = insets.systemWindowInsetBottom
                        page.layoutParams = it
                    }
                }
                c.onApplyWindowInsets(insets)
            }
            view.doOnAttach { it.requestApplyInsets() }
        }
        cartConstraintLayout = view.findViewById(R.id.cart_constraint_layout)
        closeButtonContainer = view.findViewById(R.id.cart_close_button_container)
        closeZButton = view.findViewById(R.id.cart_close_button)
        cartResHeaderLayout = view.findViewById(R.id.cart_res_header)
        cartResHeaderBgImage = view.findViewById(R.id.cart_res_header_bg_image)
        cartResHeaderLeftButton = view.findViewById(R.id.cart_res_header_left_button)
        cartResHeaderTitle = view.findViewById(R.id.cart_res_header_title)
        cartResHeaderSubTitle = view.findViewById(R.id.cart_res_header_subtitle)
        cartResButtonContainer = view.findViewById(R.id.cart_res_button_container)
        cartResHeaderButton = view.findViewById(R.id.cart_res_header_button)
        cartResHeaderButtonSuffix = view.findViewById(R.id.cart_res_header_button_suffix)
        cartResHeaderRightIconsContainer = view.findViewById(R.id.cart_res_header_right_icons_container)
        cartResToggleButtonContainer = view.findViewById(R.id.cart_res_toggle_button_container)
        cartResHeaderRightButtonContainer = view.findViewById(R.id.cart_res_header_right_button_container)
        cartResHeaderSeparator = view.findViewById(R.id.cart_res_header_separator)
        stickyHeadContainer = view.findViewById(R.id.cart_sticky_container)
        stickyHeaderSnippetType7 = view.findViewById(R.id.cart_sticky_header_type7)
        stickyAnimatedHeader = view.findViewById(R.id.cart_sticky_animated_header)
        stickyHeaderView1 = view.findViewById(R.id.cart_sticky_header_1)
        stickyHeaderView2 = view.findViewById(R.id.cart_sticky_header_2)
        stickyHeaderVH1 = CartLocationVH(stickyHeaderView1, null)
        stickyHeaderVH2 = CartLocationVH(stickyHeaderView2, null)
        stickyHeaderTooltip = view.findViewById(R.id.cart_sticky_header_tooltip)
        stickyCartBillItemView = view.findViewById(R.id.cart_sticky_bill_item)
        stickyCartBillItemVH = CartBillItemViewHolder(stickyCartBillItemView)
        stickyCartBillItemSeparator = view.findViewById(R.id.cart_sticky_bill_item_separator)
        locationHeaderView = view.findViewById(R.id.cart_location_header)
        cartHeaderLocation = CartHeaderViewHolder(locationHeaderView, null)
        schedulingHeader = view.findViewById(R.id.cart_scheduling_header)
        cartScheduling = CartHeaderViewHolder(schedulingHeader, null)
        recyclerView = view.findViewById(R.id.cart_recycler_view)
        paymentFailureView = PaymentFailureViewHolder(view.findViewById(R.id.cart_payment_failure))
        bottomStickySnippetContainer = view.findViewById(R.id.cart_bottom_sticky_snippet_container)
        locationView = view.findViewById(R.id.cart_location)
        cartLocation = CartLocationVH(locationView, null)
        bottomStickySnippetView = view.findViewById(R.id.cart_bottom_sticky_snippet)
        bottomStickySnippetVH = CartLocationVH(bottomStickySnippetView, null)
        cartButtonContainer = view.findViewById(R.id.cart_button_container)
        cartButton = view.findViewById(R.id.cart_button)
        overlayView = view.findViewById(R.id.cart_overlay)
        lottieSuccessConfettiView = view.findViewById(R.id.cart_confetti)
        smoothScroller = LinearSmoothScroller(getCurrentContext())
        return view
    }
    /** Stops what the page's views had pending. */
    fun clearCartViewReferences() {
        handler?.removeCallbacksAndMessages(null)
        stickyHeaderListener = null
    }
    fun setupViews() {
        adapter = UniversalAdapter(getViewRenderers())
        recyclerView.layoutManager = LinearLayoutManager(getCurrentContext())
        recyclerView.adapter = adapter
    }
    fun setupListeners() {
        cartButton.setOnClickListener { onActionItemClicked(ActionItemData("place_order")) }
    }
    fun setupStickyHeader() {
        stickyHeadContainer.stickyHeaderListener = getStickyListener()
    }
    /**
     * Observes the cart's view model (its rows, gold card, cart button, each loaded cart, whose render steps run once the list
     * has drawn it, and whether it shows); pages add their own observers after this.
     */
    fun setupObservers() {
        getViewModel()?.cartItems?.observe(getObserverLifecycleOwner(), Observer { adapter.setItems(it) })
        getViewModel()?.updateCartLiveData?.observe(getObserverLifecycleOwner(), Observer {
            val rendered = BaseCartFragmentDefaultImpls4(this, it)
            recyclerView.post { rendered(recyclerView) }
        })
        val goldCardObserver = BaseCartFragmentDefaultImpls47(this)
        getViewModel()?.goldCardData?.observe(getObserverLifecycleOwner(), Observer { goldCardObserver(it) })
        getViewModel()?.cartButtonData?.observe(getObserverLifecycleOwner(), Observer { cartButton.setCartButtonData(it) })
        val cartVisibilityObserver = BaseCartFragmentDefaultImpls45(this)
        getViewModel()?.cartVisibility?.observe(getObserverLifecycleOwner(), Observer { cartVisibilityObserver(it) })
    }
    fun setCartOverlayContainer(layout: FrameLayout)

    fun scrollToItem(position: Int) {
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /** Scrolls to the dish row whose item id is [data]'s id; none such, no scroll. */
    fun scrollToItem(data: ScrollToItemActionData) {
        val index = adapter.items.indexOfFirst { (it as? CartOrderItemData)?.orderItem?.item_id == data.id }
        if (index >= 0) scrollToItem(index)
    }

    /** A drawn cart's hook for pages; the plain cart has nothing more to do. */
    fun onCartRendered() {}

    /** A drawn cart's hook for the views around the list; the plain cart's are set by its observers. */
    fun updateCartViews() {}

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

    /** Shows [data] in the page's [header]; null data hides it. */
    fun setPageHeaderData(header: ZHeaderSnippetType7?, data: HeaderSnippetDataType7?) {
        header?.setData(data)
    }

    /** Shows [data] in the animated sticky header [view]; null data hides it. */
    fun setAnimatedHeaderData(data: AnimatedImageTextSnippetDataType1?, view: ZAnimatedImageTextSnippetType1?) {
        view?.setData(data)
    }

    fun getAnimatedHeaderView(): ZAnimatedImageTextSnippetType1? = stickyAnimatedHeader
    var audioPlayerViewModel: IAudioPlayerViewModel
    var audioRecordingViewModel: IAudioRecordingViewModel

    /** Reloads the cart when the cart changed elsewhere. */
    val cartRefreshObserver: Observer<Event<*>>

    /** Closes the page when the cart is closed elsewhere. */
    val cartCloseObserver: Observer<Event<*>>

    fun getPaymentsClient(): PaymentsClient?

    /** The argument of type [clazz] the page was opened with, kept under the class's simple name. */
    fun <T> get(clazz: Class<T>): T? =
        (this as? Fragment)?.arguments?.getSerializable(clazz.simpleName)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    /** The payments client of a business cart for [countryId] and [serviceType]. */
    fun initBusinessPaymentPage(context: Context, countryId: String, serviceType: String?): PaymentsClient =
        BusinessPaymentsClient(countryId, serviceType)

    /** The host activity, as the cart's observers ask it to open its sheets. */
    fun getCartCommunicator(): CoreFeaturesInteractionListener = communicator
}
