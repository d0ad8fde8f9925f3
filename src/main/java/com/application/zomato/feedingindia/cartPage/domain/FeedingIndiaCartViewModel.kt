/*
 * Loads the donation cart and turns it into amount buttons plus the state of the cart button.
 * loadCart shows a loader overlay. On success it takes the first option flagged as selected as the
 * picked amount, publishes the cart and calls refresh. A "failed" status or a network failure
 * shows the no-content overlay instead. Every change of amount or citizenship goes through
 * refresh, which rebuilds the button rows and passes the amount, the checkbox state and the
 * citizenship error to the shared CartPaymentController, so the amount buttons and the cart button
 * stay in step.
 */
package com.application.zomato.feedingindia.cartPage.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartResponse
import com.application.zomato.feedingindia.cartPage.repo.FeedingIndiaCartRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The donation cart: loads it, keeps the picked amount and the citizenship confirmation. */
class FeedingIndiaCartViewModel(repository: FeedingIndiaCartRepository) : ViewModel() {

    /**
     * Built once per view model from the same repository, so the donate and status calls share its
     * API. onCleared stops its polling.
     */
    val cartPaymentController = CartPaymentController(repository)
    val cartLD = MutableLiveData<FeedingIndiaCartResponse>()
    val itemsLD = MutableLiveData<List<UniversalRvData>>()
    val overlayLD = MutableLiveData<NitroOverlayData>()

    /**
     * Null until the cart flags a selected option or an amount button is tapped. refresh compares
     * it with each option's amount to choose the solid style.
     */
    var selectedAmount: Double? = null
        private set
    /**
     * Read from the current cart on each access, so it is null before the first load and reflects
     * the checkbox object that the cart holds.
     */
    val citizenShipCheckbox: CitizenShipCheckbox? get() = cartLD.value?.citizenShipCheckbox

    private val repo = repository

    fun loadCart() {
        overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER }
        repo.fetchCart(object : NetworkResultCallback<FeedingIndiaCartResponse> {
            override fun onSuccess(response: FeedingIndiaCartResponse) {
                if (response.status == "failed") {
                    overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
                    return
                }
                // An overlay with no type set replaces the loader once the cart has arrived.
                overlayLD.value = NitroOverlayData()
                // For example, options 100, 500 (selected) and 1000 give 500. With no option
                // flagged, the amount is null and the cart button stays disabled with the
                // no-amount error.
                selectedAmount = response.donationOptions?.firstOrNull { it.isSelected == true }?.amount
                cartLD.value = response
                // cartLD must be set first, because refresh returns early while it is null.
                refresh()
            }

            override fun onFailure(error: Throwable?) {
                overlayLD.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
            }
        })
    }

    /** An amount button's action ("select_amount", its data the amount). */
    fun onAmountAction(action: ActionItemData?) {
        // A null action or any other action type is ignored.
        if (action?.actionType != ACTION_SELECT_AMOUNT) return
        // A payload that is not a number returns without changing the amount or redrawing. Int or
        // Long payloads are widened to Double so they compare with the option amounts.
        selectedAmount = (action.actionData as? Number)?.toDouble() ?: return
        refresh()
    }

    fun onChangePaymentClicked() = cartPaymentController.onChangePaymentClicked()

    fun onCitizenShipChanged(isChecked: Boolean) {
        // The cart's checkbox object is changed in place, and refresh reads the new state from it.
        // Before the cart loads there is no checkbox, and the state reads as unchecked.
        citizenShipCheckbox?.setSelected(isChecked)
        refresh()
    }

    private fun refresh() {
        val cart = cartLD.value ?: return
        // Options without an amount produce no button.
        itemsLD.value = cart.donationOptions.orEmpty().mapNotNull { option ->
            val amount = option.amount ?: return@mapNotNull null
            ZButtonItemRendererData(
                ZButtonItemData(
                    type = if (amount == selectedAmount) "solid" else "outline",
                    text = option.title ?: TextData(text = CartPaymentController.rupees(amount)),
                    clickAction = ActionItemData(ACTION_SELECT_AMOUNT, amount)
                )
            )
        }
        // A missing checkbox counts as not confirmed. With an amount picked, the controller then
        // shows the cart's citizenship error.
        cartPaymentController.update(selectedAmount, citizenShipCheckbox?.isSelected == true, cart.citizenShipError)
    }

    /**
     * Removes any pending status poll so it cannot run after the view model is gone.
     */
    override fun onCleared() = cartPaymentController.clear()

    /**
     * Builds the view model with the given repository for whatever class is requested.
     */
    class Factory(private val repository: FeedingIndiaCartRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedingIndiaCartViewModel(repository) as T
    }

    companion object {
        const val ACTION_SELECT_AMOUNT = "select_amount"
    }

    /**
     * Another name for loadCart.
     */
    fun fetchCartData() = loadCart()
}
