/*
 * Shows the ordering cart as a bottom-sheet dialog fragment and connects its views to a
 * CartFragmentViewModel built in onAttach from a CartInitModel, a payments client and a cart mode.
 * The lifecycle sets the order. onAttach sets up the communicator, view models and payments
 * client. onCreateView builds and styles the sheet. onActivityCreated wires observers, views and
 * listeners and then fetches the cart. onDestroyView and onDestroy release views, the timer and
 * the handler. View-model events come back through observers that show toasts, dismiss the sheet,
 * animate, scroll, open gold-plan sheets or finish the activity after an order. Stepper taps in
 * cart rows change quantities on the host MenuCartActivity's menu cart.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.MenuCartGoldActionHelper
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarHelper
import com.library.zomato.ordering.menucart.repo.CartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentFailureViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogInteraction
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.android.zcommons.viewModels.IAudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.IAudioRecordingViewModel
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TouchFeedbackUtils
import com.zomato.ui.atomiclib.utils.applyVerticalPadding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.setIconFontColor
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.zdatakit.utils.Utils

import java.lang.ref.WeakReference

/**
 * Implements the shared cart contract plus callbacks from generic snippet dialogs, generic bottom
 * sheets and cart item rows; many of these callbacks have empty bodies here, so they have no
 * effect in this sheet.
 */
class CartFragment : BaseBottomSheetProviderFragment(),
    BaseCartFragment,
    GenericSnippetDialogInteraction,
    GenericBottomSheetInteraction,
    CartItemViewHolder5.CartItemInteraction {

    companion object

    /**
     * One animator instance is reused for every duplicate-view animation the view model triggers.
     */
    private val duplicateViewAnimator: DuplicateViewAnimatorImpl = DuplicateViewAnimatorImpl()

    override var currentScrollY: Int = 0

    override var headerScrollOffset: Int = 0

    // Non-positive values fall back to the default duration.
    override var smoothScrollDuration: Int = 150
        set(value) {
            // Example: setting 0 or -20 stores 150, while setting 300 stores 300.
            field = if (value <= 0) 150 else value
        }

    /**
     * Stays null when onAttach finds no CartInitModel; every use goes through ?., so those calls
     * then do nothing.
     */
    private var cartViewModel: CartFragmentViewModel? = null

    /** The share of the device height the cart sheet takes. */
    val heightRatio = 0.85f

    /** The cart's view, once created. */
    fun getContainerView(): View? = view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown as a sheet (not kept behind the menu), the cart opens whole: DispatchRunnable3 kind 6 gives the sheet
        // the cart's height as its peek height once the view sits in it.
        if (showsDialog) view.post(androidx.camera.camera2.internal.DispatchRunnable3(6, this, view))
    }

    /**
     * These lateinit views are read in onCreateView right after createCartView, so they must be
     * assigned by then; reading one earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var adapter: UniversalAdapter
    override lateinit var recyclerView: RecyclerView
    override lateinit var cartButton: NewCartButton
    override lateinit var cartButtonContainer: LinearLayout
    override lateinit var schedulingHeader: View
    override lateinit var locationHeaderView: View
    override lateinit var paymentFailureView: PaymentFailureViewHolder
    override lateinit var locationView: View
    override lateinit var bottomStickySnippetView: View
    override lateinit var bottomStickySnippetContainer: View
    override lateinit var stickyHeaderView1: View
    override lateinit var stickyHeaderView2: View
    override lateinit var stickyCartBillItemView: View
    override lateinit var stickyCartBillItemSeparator: View
    override lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7
    override lateinit var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    override lateinit var stickyHeaderTooltip: TooltipSnippetType2
    override lateinit var cartResHeaderLayout: ConstraintLayout
    override lateinit var cartResHeaderTitle: ZTextView
    override lateinit var cartResHeaderSubTitle: ZTextView
    override lateinit var cartResHeaderButton: ZButton
    override lateinit var cartResHeaderButtonSuffix: ZIconFontTextView
    override lateinit var cartResButtonContainer: View
    override lateinit var cartResHeaderLeftButton: ZIconFontTextView
    override lateinit var cartResHeaderRightButtonContainer: LinearLayout
    override lateinit var cartResHeaderRightIconsContainer: LinearLayout
    override lateinit var cartResToggleButtonContainer: LinearLayout
    /**
     * Not part of the shared contract; onCreateView assigns it from
     * R.id.cart_floating_view_container.
     */
    lateinit var cartFloatingViewContainer: FrameLayout
    override lateinit var cartResHeaderBgImage: ZRoundedImageView
    override lateinit var smoothScroller: androidx.recyclerview.widget.LinearSmoothScroller
    override lateinit var cartResHeaderSeparator: ZSeparator
    /**
     * Kept so that onDialogActionClicked can dismiss the snippet dialog opened by
     * handleGoldAction.
     */
    var genericSnippetDialog: GenericSnippetDialogFragment? = null
    override lateinit var stickyHeadContainer: StickyHeadContainer
    override lateinit var lottieSuccessConfettiView: ZLottieAnimationView
    override lateinit var cartConstraintLayout: ConstraintLayout
    private var goldSnackBar: GoldSnackBarHelper? = null
    /**
     * Null unless the host activity implements CloseCartFragmentActions, as checked in onAttach.
     */
    private var closeCartActions: CloseCartFragmentActions? = null
    override lateinit var closeButtonContainer: FrameLayout
    override lateinit var audioPlayerViewModel: IAudioPlayerViewModel
    override lateinit var closeZButton: ZIconFontTextView
    override lateinit var audioRecordingViewModel: IAudioRecordingViewModel
    /**
     * Created in onAttach and replaced by initPaymentsClient; the same instance is handed to the
     * view model and to the promo payment singleton.
     */
    private var currentPaymentsClient: PaymentsClient? = null
    override lateinit var communicator: CoreFeaturesInteractionListener
    override var stickyHeaderListener: StickyHeadContainer.StickyHeaderListener? = null
    override lateinit var cartLocation: CartLocationVH
    override var handler: Handler? = null
    override lateinit var bottomStickySnippetVH: CartLocationVH
    override var pageHeader: ZHeaderSnippetType7? = null
    override lateinit var stickyHeaderVH1: CartLocationVH
    override var lastActionSource: String? = null
    override lateinit var stickyHeaderVH2: CartLocationVH
    override var lastRefreshTime: Long = 0
    override lateinit var stickyCartBillItemVH: CartBillItemViewHolder
    override lateinit var cartHeaderLocation: CartHeaderViewHolder
    override lateinit var cartScheduling: CartHeaderViewHolder
    override lateinit var overlayView: NitroOverlay<NitroOverlayData>

    /**
     * Any refresh event refetches the cart; the event's payload is ignored.
     */
    override val cartRefreshObserver: Observer<Event<*>> = Observer {
        cartViewModel?.fetchCartData()
    }

    /**
     * Any close event dismisses the sheet, whatever it carries.
     */
    override val cartCloseObserver: Observer<Event<*>> = Observer {
        dismiss()
    }

    // Share of the screen height the sheet may take.
    private val maxHeightRatio: Double = 0.9

    /**
     * A GenericDialogData action opens a snippet dialog; every other action goes to
     * MenuCartGoldActionHelper together with the view model.
     */
    override fun handleGoldAction(action: GoldActionWithTrackingData) {
        val actionData = action.data?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            // The activity is read only while the fragment is added, so a detached fragment opens
            // nothing; the tag lookup stops a second dialog from opening while one is shown.
            val fragment = if (isAdded) this else null
            val activity = fragment?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("CartFragment") == null
            ) {
                // Throws when the communicator registry holds none, before any dialog is created.
                if (androidx.compose.ui.CommunicatorRegistry.communicatorOrNull == null) {
                    throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                }
                // The new dialog is stored in genericSnippetDialog so later dialog actions can
                // close it.
                genericSnippetDialog = GenericSnippetDialogFragment.newInstance(actionData, "Zomato").also {
                    it.show(childFragmentManager, "CartFragment")
                }
            }
        } else {
            MenuCartGoldActionHelper.handleAction(context, cartViewModel, action)
        }
    }

    override fun toggleSavingsPill(showSavingsPill: Boolean) {}

    /**
     * When an init model is found, builds a new client for its country id and service type and
     * gives it to the field, the view model and the promo singleton, so all three hold the same
     * client; savedPaymentData is reset to null each time.
     */
    override fun initPaymentsClient() {
        get(CartInitModel::class.java)?.let { initModel ->
            val client = initBusinessPaymentPage(requireContext(), initModel.countryId.toString(), initModel.serviceType)
            currentPaymentsClient = client
            cartViewModel?.updatePaymentsClient(client)
            CartPromoSingletonPaymentModel.instance?.let { model ->
                model.paymentPageHandler = currentPaymentsClient
                model.paymentInstrument = initModel.paymentDataProvider.selectedPaymentInstrument
                model.savedPaymentData = null
            }
        }
    }

    override fun getCurrentContext(): Context = requireContext()

    override fun onActionItemClicked(data: ActionItemData?) {
        // "place_order" replays the cart button's current next action, as a button tap would; if
        // the button data has no value yet, nothing happens.
        if (data?.actionType == "place_order") {
            cartViewModel?.cartButtonData?.value?.let { value ->
                cartViewModel?.handleCartButtonClick(value.nextActionType, value)
            }
        } else if (data != null) {
            // Any other non-null action goes to the view model; a null action is ignored.
            cartViewModel?.handleActionItemData(data, null)
        }
    }

    override fun getStickyListener(): StickyHeadContainer.StickyHeaderListener? = stickyHeaderListener

    override fun getGoldSnackBarHelper(): GoldSnackBarHelper? = goldSnackBar

    fun setGoldSnackBarHelper(helper: GoldSnackBarHelper?) {
        goldSnackBar = helper
    }

    override fun getViewModel(): CartFragmentViewModel? = cartViewModel

    override fun getCartFragmentViewModel(): CartFragmentViewModel? = getViewModel()

    override fun showToast(message: String?) {
        // Null, empty or whitespace-only messages show no toast.
        if (!message.isNullOrBlank()) {
            Toast.makeText(getCurrentContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getCloseCartFragmentActions(): CloseCartFragmentActions? = closeCartActions

    /**
     * Example: a 2000 px screen gives (2000 * 0.9).toInt() = 1800 px.
     */
    override fun getMaxSheetHeight(): Int = (ViewUtils.getScreenHeight() * maxHeightRatio).toInt()

    override fun getCartAdapter(): UniversalAdapter = adapter

    override fun openDeeplink(actionData: DeeplinkActionData) {
        val context = getCurrentContext()
        if (context != null) {
            Utils.handleDeeplink(context, actionData.url, null)
        }
    }

    override fun setCartOverlayContainer(layout: FrameLayout) {}

    override fun updateReturnState(shouldReturn: Boolean) {}

    override fun onDialogActionClicked(data: ActionItemData?) {
        // "dismiss_page" closes the dialog and then handles the nested action held in
        // data.actionData. Example: a wrapped "remove_pro" first dismisses, then clears the gold
        // plan. If actionData is not an ActionItemData, the recursive call gets null and does
        // nothing more.
        when (data?.actionType) {
            "dismiss_page" -> {
                genericSnippetDialog?.dismiss()
                onDialogActionClicked(data.actionData as? ActionItemData)
                return
            }
            "remove_pro" -> {
                genericSnippetDialog?.dismiss()
                // Clears the gold plan by passing null, after the dialog is closed.
                cartViewModel?.updateGoldPlan(null)
                return
            }
            "dismiss" -> {
                genericSnippetDialog?.dismiss()
                return
            }
        }
        // Action types not matched above, including an unknown one, reach the view model.
        if (data != null) {
            cartViewModel?.handleActionItemData(data, null)
        }
    }

    override fun getSnippetRenderers(): ArrayList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        getViewRenderers()

    override fun onBottomSheetClosed(retainValuesOnBack: Boolean, data: GenericBottomSheetData?) {}

    override fun onCartItemCountChanged(count: Int, animate: Boolean) {}

    override fun setCartResHeader(data: CartResHeader) {}

    override fun getCurrentCartMode(): CartMode? {
        // Null when no view model was created.
        return cartViewModel?.let { it.cartRepo.getCartMode() }
    }

    override fun openGenericBottomSheet(data: GenericBottomSheetData) {
        // Uses the same guard as handleGoldAction; the tag keeps at most one such sheet open.
        val fragment = if (isAdded) this else null
        val activity = fragment?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
            childFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null
        ) {
            val sheet: BaseGenericBottomSheet = GenericBottomSheetV2.newInstance(data)
            sheet.show(childFragmentManager, "GenericBottomSheetV2")
        }
    }

    override fun getAnchorView(viewKey: String?): View? {
        // Only this key, matched ignoring case, has an anchor: the container_data view inside the
        // cart button. Any other key, including null, gives null.
        return if (viewKey.equals("cart_checkout_button_payment_view", ignoreCase = true))
            cartButton.findViewById(R.id.container_data)
        else
            null
    }

    override fun fixDialogHeight(view: View) {
        // Posting waits for layout, so view.height is the measured height. The height only ever
        // shrinks: on a 2000 px screen a 2100 px sheet is set to 1800, and a 1500 px sheet is left
        // alone.
        view.post {
            // Caps the sheet at the maximum allowed height.
            val params = view.layoutParams ?: return@post
            val maxHeight = getMaxSheetHeight()
            if (view.height > maxHeight) {
                params.height = maxHeight
                view.layoutParams = params
            }
        }
    }

    override fun getPaymentsClient(): PaymentsClient? = currentPaymentsClient

    override fun setTrackingParams(hashMap: LinkedHashMap<String, Any?>) {}

    override fun getObserverLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun updateCartResHeader(data: CartResHeader) {}

    override fun getHostActivity(): FragmentActivity = requireActivity()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after the view exists, so the viewLifecycleOwner used by the observers is
        // available. Observers are attached before fetchCartData, so they are in place when its
        // results arrive.
        super.onActivityCreated(savedInstanceState)
        initGoldSnackBar(view)
        setupObservers()
        setupViews()
        setupListeners()
        setupStickyHeader()
        getViewModel()?.fetchCartData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws before anything else is set up if the host does not implement
        // CoreFeaturesInteractionListener.
        if (context !is CoreFeaturesInteractionListener) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context

        if (activity is CloseCartFragmentActions) {
            closeCartActions = activity as CloseCartFragmentActions
        }

        get(CartInitModel::class.java)?.let { initModel ->
            val cartMode: CartMode = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND
            currentPaymentsClient = initBusinessPaymentPage(context, initModel.countryId.toString(), initModel.serviceType)

            // The factory receives the client created on the line above.
            val factory = CartFragmentViewModel.Factory(cartMode, currentPaymentsClient!!, initModel)
            // ViewModelProvider(this) scopes these view models to this fragment, so they outlive
            // configuration changes and are cleared when the fragment is finally destroyed.
            cartViewModel = ViewModelProvider(this, factory).get(CartFragmentViewModel::class.java)

            audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
            // Null when external storage is unavailable; the value is passed to the recording
            // factory as it is.
            val cachePath = context.externalCacheDir?.absolutePath
            val apiService = RetrofitHelper.createService(ApiService::class.java, "Zomato")
            audioRecordingViewModel = ViewModelProvider(this, AudioRecordingViewModel.Factory(cachePath, apiService))
                .get(AudioRecordingViewModel::class.java)

            if (cartViewModel != null) {
                arguments?.getBoolean("expanded", true)
            }

            // Applies the same singleton update as initPaymentsClient.
            CartPromoSingletonPaymentModel.instance?.let { model ->
                model.paymentPageHandler = currentPaymentsClient
                model.paymentInstrument = initModel.paymentDataProvider.selectedPaymentInstrument
                model.savedPaymentData = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // transparent sheet theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // createCartView must have assigned closeButtonContainer, closeZButton and
        // cartConstraintLayout, because they are used right after it.
        val view = createCartView(container)
        closeButtonContainer.visibility = View.VISIBLE
        // The container and the icon both dismiss the sheet, so a tap on either one closes it.
        closeButtonContainer.setOnClickListener {
            dismiss()
        }
        setIconFontColor(closeZButton, ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener {
            dismiss()
        }
        TouchFeedbackUtils.addTouchFeedback(closeZButton)
        cartConstraintLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Rounds the top corners only.
                val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                // The rectangle reaches radius pixels below the view, so its lower corners fall
                // outside the view and only the top two are rounded. Example: a 1000 px view with
                // a 16 px radius gets a 1016 px rectangle.
                outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
            }
        }
        // Without this flag the outline would not clip the content.
        cartConstraintLayout.clipToOutline = true
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)
        // dialog is null when the fragment is not shown as a dialog, and then no background is
        // set.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ResourceUtils.getColor(
                    R.color.cart_bottom_sheet_background
                )
            )
        )
        applyVerticalPadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, view)
        return view
    }

    override fun onDestroy() {
        // The host is told first and the global minute timer is stopped. Then every pending
        // callback and message is removed, so none runs after destroy.
        communicator.onCartFragmentDestroyed()
        GlobalMinuteTimer.destroyTimer()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so view references are dropped once the view is gone, while the
        // fragment itself may live on.
        clearCartViewReferences()
    }

    override fun bringOverlayToFront() {
        // Raising translationZ to spacing_loose lifts the overlay above its siblings.
        overlayView.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_loose)
    }

    override fun resolveAction(data: ActionItemData?) {
        getViewModel()?.handleActionItemData(data, null)
    }

    fun initGoldSnackBar(view: View?) {
        // When the view or goldSnackBarContainer is missing, goldSnackBar keeps its previous
        // value.
        val goldSnackBarContainer = view?.findViewById<View>(R.id.goldSnackBarContainer)
        if (goldSnackBarContainer != null) {
            setGoldSnackBarHelper(GoldSnackBarHelper(goldSnackBarContainer, getViewModel(), 9))
        }
    }

    override fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData) {
        val context = context
        if (context != null) {
            val activity = activity
            // Shows only while a context and activity exist, the activity is not finishing and the
            // fragment is visible; otherwise the popup is dropped silently.
            if (activity != null && !activity.isFinishing && isVisible) {
                if (androidx.compose.ui.CommunicatorRegistry.communicatorOrNull == null) {
                    throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                }
                // The popup helper gets the activity only through a weak reference.
                val reference = WeakReference(activity)
                // The confetti view is passed only when the view model says confetti should play;
                // otherwise null is passed.
                BaseAlertPopupUtils.showPopup(
                    "Zomato",
                    reference,
                    customAlertPopupData,
                    if (cartViewModel?.shouldShowConfetti() == true) lottieSuccessConfettiView else null,
                    null
                )
                // Reported to the view model only after the popup has been requested.
                cartViewModel?.onOfferUnlockPopupShown(customAlertPopupData)
            }
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        // The communicator's refresh event also refetches the cart, tied to the view lifecycle.
        communicator.getRefreshCartEvent()?.observe(viewLifecycleOwner, Observer {
            cartViewModel?.fetchCartData()
        })
        cartViewModel?.makeOrderSuccessEvent?.observe(
            viewLifecycleOwner,
            EventObserver<MakeOnlineOrderResponse> { response ->
                val ctx = context
                if (ctx != null) {
                    // The flag is stored before onOrderPlaced and handleOrderPlaced run, and only
                    // when a context exists.
                    BasePreferencesManager.putBoolean("is_from_cart_make_order", true)
                    cartViewModel?.onOrderPlaced(response.orderSuccessData)
                    ZUtil.handleOrderPlaced(ctx, response, arguments?.getString("source_tracking"))
                }
                // With the multi-cart aero bar, only this restaurant's cart is removed, by res id
                // and cart identifier; otherwise the cart is removed by its identifier alone.
                // Removal and finishing run even when the context is null.
                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                    cartViewModel?.initModel?.let { initModel ->
                        ZUtilKT.removeResCart(initModel.resId, cartViewModel?.initModel?.cartIdentifier)
                    }
                } else {
                    ZUtilKT.removeCart(cartViewModel?.initModel?.cartIdentifier)
                }
                // Ends the host activity once the order has been handled.
                activity?.finish()
            }
        )
        cartViewModel?.showToastEvent?.observe(viewLifecycleOwner, Observer {
            showToast(it)
        })
        cartViewModel?.dismissEvent?.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
        cartViewModel?.duplicateViewAnimationData?.observe(viewLifecycleOwner, Observer { pair ->
            val data = pair.second ?: return@Observer
            handleDuplicateViewAnimation(pair.first, data)
        })
        cartViewModel?.scrollToItemEvent?.observe(viewLifecycleOwner, Observer {
            scrollToItem(it)
        })
        cartViewModel?.goldPlanInitModel?.observe(viewLifecycleOwner, EventObserver<GoldPlanBottomSheetFragment.InitModel> {
            // Shows a gold-plan sheet on the child fragment manager for each init model this
            // observer delivers.
            GoldPlanBottomSheetFragment.newInstance(it).show(childFragmentManager, "GoldPlanBottomSheetFragment")
        })
    }

    // A false entry in the map marks a key whose animation has already been played.
    private fun handleDuplicateViewAnimation(key: String?, data: DuplicateViewAnimatorData) {
        // Trace: the first call with key "k" finds no entry, so it animates and stores false; a
        // second call finds false and skips. A null key is never stored, so it animates every
        // time. If shouldShowAnimation is false or null, nothing happens.
        if (data.shouldShowAnimation == true) {
            val alreadyAnimated = cartViewModel?.animationStateMap?.get(key) == false
            if (!alreadyAnimated) {
                duplicateViewAnimator.animate(data)
                if (key != null) {
                    cartViewModel?.animationStateMap?.put(key, false)
                }
            }
        }
    }

    /**
     * The two stepper callbacks send +1 and -1 to changeQuantity.
     */
    override fun onItemQuantityAdded(orderItem: OrderItem, position: Int) = changeQuantity(orderItem, 1)

    override fun onItemQuantityReduced(orderItem: OrderItem, position: Int) = changeQuantity(orderItem, -1)

    /** The menu's cart changes the added dish that [orderItem] stands for; this cart follows it (MenuCartActivity.openCart). */
    private fun changeQuantity(orderItem: OrderItem, delta: Int) {
        // Returns without a change when there is no view model or the host is not a
        // MenuCartActivity.
        val repo = cartViewModel?.cartRepo ?: return
        val menuCart = (activity as? MenuCartActivity)?.menuCart ?: return
        // Looks up the menu's added dish that matches this cart line.
        var item = repo.addedItemOf(orderItem)
        // Runs only when no match was found and the menu cart has no added dishes; a non-empty
        // menu cart with no match changes nothing.
        if (item == null && menuCart.addedItems.isEmpty()) {
            // The saved cart (no dishes added on the menu) becomes the menu's cart, a dish per line with its options.
            val lines = repo.cart?.items.orEmpty()
            lines.mapTo(menuCart.addedItems) { line ->
                ZMenuItem().apply {
                    // A null item_id becomes an empty id.
                    id = line.item_id ?: ""
                    quantity = line.quantity
                    price = line.unit_cost
                    // Options from every group are merged into one ZMenuGroup that carries only
                    // their ids.
                    groups = line.groups?.let { gs -> arrayListOf(ZMenuGroup().apply { gs.flatMap { it.items.orEmpty() }.mapTo(items) { o -> ZMenuItem().apply { id = o.item_id ?: "" } } }) }
                }
            }
            // Finds the cart line by identity and takes the new dish at the same index: the third
            // line, index 2, maps to the third added dish. No match gives -1, getOrNull returns
            // null and the next line returns.
            item = menuCart.addedItems.getOrNull(lines.indexOfFirst { it === orderItem })
        }
        // The menu cart applies the delta to the matched dish.
        menuCart.changeQuantity(item ?: return, delta)
    }

    /** The stepper's count follows the reloaded cart; nothing more to do. */
    override fun onStepperCountChanged(count: Int) {}

    /** No cart line opens a repeat customisation sheet in this build. */
    override fun onCustomizeAdd(orderItem: OrderItem, position: Int) {}

    /**
     * The title is not shown; the message is toasted only when it is not blank.
     */
    override fun onMaxQuantityAdded(title: String, message: String) = showToast(message)

    /** The cart's rows show no dish image to open. */
    override fun onImageClick(orderItem: OrderItem, position: Int) {}

    /** A row's tap selects nothing on this cart. */
    override fun updateSelectedOrderItems(orderItem: OrderItem, position: Int) {}

    /** No cart line offers its customisations to edit in this build. */
    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, shouldScrollToSuperAddon: Boolean) {}

    /** No cart line carries an image instruction in this build. */
    override fun onImageInstructionClicked(data: ImageData?) {}

    /** Tracking only. */
    override fun setThumbsupAnimationComplete() {}

    /**
     * Routed to the view model like any other action.
     */
    override fun onClickChangeFreeDishButton(data: ActionItemData?) = resolveAction(data)

    /** Tracking only. */
    override fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int) {}

    /** Tracking only. */
    override fun onIncrementFail(orderItem: OrderItem?, source: String) {}

    /** Tracking only. */
    override fun addButtonTapped(orderItem: OrderItem, customizable: Boolean) {}

    /** Every dish may be added again; no file limits it. */
    override fun canItemBeAdded(orderItem: OrderItem): Boolean = true

    /** No file limits the cart's dish count. */
    override fun isCartMaxCountReached(): Boolean = false

    /**
     * Renames the JVM getter so it does not clash with the getViewModel() function, which would
     * otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelOf")
    val viewModel: CartFragmentViewModel?
        get() = getViewModel()

    fun refreshCart() {
        // Runs the same fetch as the last step of onActivityCreated, for callers outside this
        // fragment.
        getViewModel()?.fetchCartData()
    }

    /** The container shows only while there is a floating view to show. */
    fun showFloatingView(container: FrameLayout, data: TabFloatingViewData?) {
        // The data itself is not drawn here; null data or a missing floatingViewData hides the
        // container.
        container.visibility = if (data?.floatingViewData != null) View.VISIBLE else View.GONE
    }
}
