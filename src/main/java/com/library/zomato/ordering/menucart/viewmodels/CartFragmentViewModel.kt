package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.repo.NetworkResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.common.SingleEvent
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

        /** A call of the cart answered: a failure with a server message shows it as a toast. */
        @JvmStatic
        fun onNetworkResource(viewModel: CartFragmentViewModel, resource: NetworkResource<*>?) {
            if (resource?.status == NetworkResource.Status.ERROR) {
                (resource.message as? String)?.takeIf { it.isNotEmpty() }?.let { viewModel._showToastEvent.value = it }
            }
        }
    }

    val cartRepo: CartRepoImpl = CartRepoImpl(cartMode)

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
    }

    fun updateCartState(opened: Boolean) {
        updateCartOpened(opened)
    }

    /** The cart shows when the user opened it (it is not loading behind the menu). */
    fun isCartVisible(): Boolean = cartRepo.cartMode == CartMode.FOREGROUND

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

    /** A null [result] removes the gold plan from the order. */
    override fun updateGoldPlan(result: GoldPlanResult?) {
        cartRepo.goldPlanResult = result
    }

    /** The cart sits over the menu: going to the menu closes it. */
    override fun openMenuPage() {
        _dismissEvent.value = Unit
    }

    override fun refreshMenu() {}

    override fun refreshCart() {}
}
