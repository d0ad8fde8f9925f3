package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.repo.NetworkResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.utils.OrderingSnippetTypes
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartDataProvider
import com.library.zomato.ordering.menucart.repo.CartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.common.SingleEvent
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData

/**
 * State of the cart page (CartFragment): the cart of [initModel]'s restaurant and the one-shot
 * events the page shows (toasts, closing, scrolling, the duplicate-view animation). Gold actions
 * of the cart report here.
 */
class CartFragmentViewModel(
    cartMode: CartMode,
    val initModel: CartInitModel
) : ViewModel(), GoldActionCommunicator {

    companion object {
        const val DEFAULT_VALUE = 0

        /** What the cart's events are tracked with: where the cart was opened from and the gold plan added. */
        @JvmStatic
        fun getCartTrackingData(cartRepo: CartRepoImpl): String =
            CommonsKitHelper.getGson().toJson(mapOf("source" to cartRepo.cartSource, "gold_plan_id" to cartRepo.goldPlanResult?.goldPlanId))

        /** A cart call's result: a failure shows its message. */
        @JvmStatic
        fun onNetworkResource(viewModel: CartFragmentViewModel, resource: NetworkResource<*>?) {
            if (resource?.status == NetworkResource.Status.ERROR) {
                (resource.message as? String)?.let { viewModel._showToastEvent.value = it }
            }
        }
    }

    init {
        OrderingSnippetTypes.register()
    }

    val cartRepository: CartRepoImpl get() = cartRepo
    val cartRepo: CartRepoImpl = CartRepoImpl(cartMode).also {
        it.items = initModel.items
        it.resId = initModel.resId
        it.goldPlanResult = initModel.goldPlanResult
    }

    private val _showToastEvent = MutableLiveData<String>()
    val showToastEvent: LiveData<String> = _showToastEvent

    private val _dismissEvent = MutableLiveData<Unit>()
    val dismissEvent: LiveData<Unit> = _dismissEvent

    private val _scrollToItemEvent = MutableLiveData<Int>()
    val scrollToItemEvent: LiveData<Int> = _scrollToItemEvent

    /** The key of the animated item and what to animate. */
    private val _duplicateViewAnimationData = MutableLiveData<Pair<String?, DuplicateViewAnimatorData?>>()
    val duplicateViewAnimationData: LiveData<Pair<String?, DuplicateViewAnimatorData?>> = _duplicateViewAnimationData

    /** Keys whose duplicate-view animation has played map to false. */
    val animationStateMap: HashMap<String, Boolean> = HashMap()

    private val _goldPlanInitModel = MutableLiveData<SingleEvent<GoldPlanBottomSheetFragment.InitModel>>()
    val goldPlanInitModel: LiveData<SingleEvent<GoldPlanBottomSheetFragment.InitModel>> = _goldPlanInitModel

    private var offerUnlockPopupShown = false

    /** Whether the cart sheet is open over the menu. */
    var isCartOpened: Boolean = false
        private set

    fun updateCartOpened(opened: Boolean) {
        isCartOpened = opened
        _cartVisibility.value = opened
    }

    private val _cartVisibility = MutableLiveData<Boolean>()
    /** Whether the cart shows: true once the opened cart has loaded, false when it is closed. */
    val cartVisibility: LiveData<Boolean> = _cartVisibility

    /** How the page is laid out; null for the sheet over the menu. */
    var cartConfigMode: CartConfigMode? = null

    fun updateCartState(opened: Boolean) {
        updateCartOpened(opened)
    }

    /** Whether the cart is shown ([isCartVisible]), posted when the cart mode changes. */
    val cartModeLiveData = MutableLiveData<Boolean>()

    /** Whether the cart page is open. */
    val isCartOpenLiveData = MutableLiveData<Boolean>()

    /** Whether the page's loader shows, with its message. */
    val loaderEvent = MutableLiveData<SingleEvent<Pair<Boolean, String?>>>()

    /** The cart the page shows and its bottom button; cleared when the cart closes. */
    val cartDataLiveData = MutableLiveData<CartData?>()
    val bottomDataLiveData = MutableLiveData<NewCartButton.CartButtonData?>()

    /** The cart was brought up: it counts as opened. */
    fun onCartModeEnabled() = updateCartOpened(true)

    /** A timed offer's countdown stops with the page. */
    override fun onCleared() {
        cartRepo.timedOfferHelper.countDownTimer?.cancel()
    }

    /** The cart shows when the user opened it (it is not loading behind the menu). */
    fun isCartVisible(): Boolean = cartRepo.getCartMode() == CartMode.FOREGROUND

    /** [fromDeeplink]: the instruction came with the link that opened the cart. */
    fun updateSpecialInstruction(result: SpecialInstructionResult, fromDeeplink: Boolean) {
        cartRepo.specialInstruction = result.getAddedInstruction()
    }

    fun removeSpecialInstruction() {
        cartRepo.specialInstruction = null
    }

    /** The confetti plays with the first offer unlock popup of the page only. */
    fun shouldShowConfetti(): Boolean = !offerUnlockPopupShown

    fun onOfferUnlockPopupShown(data: CustomAlertPopupData) {
        offerUnlockPopupShown = true
    }

    override fun onGoldDialogActionClicked(source: Int, actionType: String?) {}

    override fun onGoldActionButtonClicked(source: Int) {}

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        _goldPlanInitModel.value = SingleEvent(initModel)
    }

    /** A null [result] removes the gold plan from the order; the cart loads again with the plan or without it. */
    override fun updateGoldPlan(result: GoldPlanResult?) {
        cartRepo.goldPlanResult = result
        fetchCartData()
    }

    /** The cart sits over the menu: going to the menu closes it. */
    override fun openMenuPage() {
        _dismissEvent.value = Unit
    }

    override fun refreshMenu() {}

    override fun refreshCart() = fetchCartData()

    /** Builds the view model with the payments client the cart pays through. */
    class Factory(
        private val cartMode: CartMode,
        private val paymentsClient: PaymentsClient,
        private val initModel: CartInitModel
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CartFragmentViewModel(cartMode, initModel).also { it.updatePaymentsClient(paymentsClient) } as T
    }

    var paymentsClient: PaymentsClient? = null
        private set

    fun updatePaymentsClient(client: PaymentsClient?) {
        paymentsClient = client
    }

    val repository: CartRepoImpl
        get() = cartRepo

    val cartDataProvider = CartDataProvider()

    private val _makeOrderSuccessEvent = MutableLiveData<SingleEvent<MakeOnlineOrderResponse>>()
    val makeOrderSuccessEvent: LiveData<SingleEvent<MakeOnlineOrderResponse>> = _makeOrderSuccessEvent

    /** The order placed from this cart went through: the page hands it to the order placed flow. */
    fun onOrderSuccess() {
        cartRepo.makeOnlineOrderResponse?.let { _makeOrderSuccessEvent.value = SingleEvent(it) }
    }

    private val _actionItemEvent = MutableLiveData<SingleEvent<ActionItemData>>()
    /** Actions of the cart's rows and buttons for the page to carry out. */
    val actionItemEvent: LiveData<SingleEvent<ActionItemData>> = _actionItemEvent

    /** [source]: what the action came from, null for the page itself. */
    fun handleActionItemData(data: ActionItemData?, source: Any?) {
        data ?: return
        _actionItemEvent.value = SingleEvent(data)
    }

    fun handleSnippetAction(data: ActionItemData?, source: Any?) = handleActionItemData(data, source)

    private val _cartButtonData = MutableLiveData<NewCartButton.CartButtonData>()
    val cartButtonData: LiveData<NewCartButton.CartButtonData> = _cartButtonData

    private val _cartItems = MutableLiveData<List<UniversalRvData>>()
    /** The cart's rows: its dishes, then its bill. */
    val cartItems: LiveData<List<UniversalRvData>> = _cartItems

    private val _goldCardData = MutableLiveData<GoldCardRVData?>()
    /** The cart's gold card row, null when the answer offers none. */
    val goldCardData: LiveData<GoldCardRVData?> = _goldCardData

    private val _updateCartLiveData = MutableLiveData<UpdateCartData>()
    /** Each cart loaded, after its rows: the page's render steps run once the list has drawn it. */
    val updateCartLiveData: LiveData<UpdateCartData> = _updateCartLiveData

    /** Whether the timed offer's timer row is shown once it is fully on screen; set by nothing yet. */
    var shouldAnimateTimer = false

    /**
     * Loads the cart again with [CartRepoImpl.cartPostParams]; a failure shows its message. The cart button shows its
     * loader meanwhile, so a tap places no order of the cart being replaced.
     */
    fun fetchCartData() {
        cartRepo.job?.cancel()
        val requestTime = System.currentTimeMillis()
        val requestMode = cartRepo.getCartMode()
        val button = _cartButtonData.value?.copy(loader = false)?.also { _cartButtonData.value = it.copy(loader = true) }
        cartRepo.job = viewModelScope.launch {
            val resource = cartRepo.loadCart(initModel.resId)
            button?.let { _cartButtonData.value = it }
            onNetworkResource(this@CartFragmentViewModel, resource)
            if (resource.status == NetworkResource.Status.ERROR && cartRepo.cart != null) {
                // The cart shown stays the one last loaded: its rows show its quantities again, the dishes follow it.
                cartRepo.revertToLoadedCart()
                _cartItems.value?.let { _cartItems.value = it }
                _goldCardData.value = _goldCardData.value
            }
            val cart = resource.data?.takeIf { resource.status == NetworkResource.Status.SUCCESS } ?: return@launch
            _cartItems.value = cart.items.orEmpty().map { CartOrderItemData(it, cart.currency) } + cart.billItems.orEmpty()
            _goldCardData.value = cart.goldState?.let { GoldCardRVData(it, initModel.resId) }
            _cartButtonData.value = NewCartButton.CartButtonData(cartButtonCheckoutData = cart.checkoutButton)
            _updateCartLiveData.value = UpdateCartData(CartData(cart, requestMode, requestTime))
            if (isCartVisible()) updateCartOpened(true)
        }
    }

    /**
     * The cart button was tapped in state [nextActionType]: the order is placed while the button shows its loader (a
     * tap then places nothing more; after a placed order it stays on while the page closes). A placed order goes to
     * [makeOrderSuccessEvent]; one not placed shows its message.
     */
    fun handleCartButtonClick(nextActionType: Int, data: NewCartButton.CartButtonData) {
        if (data.loader) return
        _cartButtonData.value = data.copy(loader = true)
        viewModelScope.launch {
            val resource = cartRepo.makeOrder(initModel.resId)
            if (resource.status != NetworkResource.Status.SUCCESS) _cartButtonData.value = data
            onNetworkResource(this@CartFragmentViewModel, resource)
            if (resource.status == NetworkResource.Status.SUCCESS) onOrderSuccess()
        }
    }

    /** The cart lines' instructions changed: the rows are drawn again with them. */
    fun onInstructionsUpdated() {
        _cartItems.value?.let { _cartItems.value = it }
    }

    /** The order went through: its instruction and gold plan leave the cart. */
    fun onOrderPlaced(orderSuccessData: MakeOnlineOrderResponse.OrderSuccessData?) {
        removeSpecialInstruction()
        cartRepo.goldPlanResult = null
    }

    /** [showLoader]: the page shows its loader while the cart loads. */
    fun refreshCart(showLoader: Boolean) = fetchCartData()

    fun handleAction(data: ActionItemData?, source: Any?) = handleActionItemData(data, source)

    fun handleClickAction(data: ActionItemData?, source: Any?) = handleActionItemData(data, source)

    /** The cart's restaurant strip, and its filter toggle as last changed. */
    val resHeaderLiveData = MutableLiveData<CartResHeader?>()
    val toggleButtonLiveData = MutableLiveData<BottomStickySnippetData.FilterRadioSnippetData?>()

    /** A filter of the strip's toggle was applied or cleared: the cart is loaded again. */
    fun onFilterToggled(data: BottomStickySnippetData.FilterRadioSnippetData, isApplied: Boolean) = fetchCartData()

    /** [fromGoldCard]: the gold card asked; the cart loads again with the gold plan's change. */
    fun handleGoldAction(fromGoldCard: Boolean) = fetchCartData()

    fun fetchCart() = fetchCartData()
}
