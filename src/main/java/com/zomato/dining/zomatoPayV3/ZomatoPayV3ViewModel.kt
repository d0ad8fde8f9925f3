package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * The pay-at-restaurant cart page's model: the page from the server, its loading and error states,
 * the actions the page asks to run, and the payment of the bill. It takes the device position the
 * page asks for once it loads (LocationKitUtils.requestLocation).
 */
interface ZomatoPayV3ViewModel : LocationFetcherCommunicator {
    val pageLD: LiveData<ZomatoPayV3CartPageResponse>
    val loadingLD: LiveData<Boolean>
    val errorLD: LiveData<String?>
    val actionLD: LiveData<ActionItemData?>
    val paymentFailureLD: LiveData<PaymentFailureData?>

    fun loadPage()

    /** Runs [clickAction] of the page; [amount] is the bill amount the user typed, if any. */
    fun handleClickAction(clickAction: ActionItemData?, amount: String? = null, postbackParams: String? = null)

    /** The error view's retry: loads the page again. */
    fun onRetryClicked()

    /** The no-internet overlay's retry: loads the page again. */
    fun onNoInternetClicked()

    /** Pays the bill again after a failed payment. */
    fun retryPayment()

    /** The failure view's retry: opens the payment page to pay the bill again. */
    fun openPaymentPage() = retryPayment()

    /** Drops a failed payment's state: the failure is no longer shown. */
    fun resetPaymentState()

    /** The cart button's checkout: pays the bill. */
    fun onCheckoutClicked()

    /** The cart button's total side: pays the bill, as the checkout does. */
    fun onCartClicked()

    fun getHeaderData(): ZomatoPayV3HeaderData?
    fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData?

    /** The pay button shows once the page is loaded. */
    fun shouldShowPayButton(): Boolean

    /** No bill is on the page yet: it is not loaded, or it lists nothing. */
    fun isCartEmpty(): Boolean

    /** The ribbon hides when the page has none. */
    fun shouldHideRibbon(): Boolean = getRibbonData() == null

    /** The cart button hides until the page is loaded. */
    fun shouldHideCartButton(): Boolean

    object Defaults {
        /** [handleClickAction] with the arguments whose bit is set in [mask] (2: amount, 4: postbackParams) left out. */
        @JvmStatic
        fun handleClickAction(vm: ZomatoPayV3ViewModel, clickAction: ActionItemData?, amount: String?, postbackParams: String?, mask: Int) =
            vm.handleClickAction(
                clickAction,
                if (mask and 2 != 0) null else amount,
                if (mask and 4 != 0) null else postbackParams
            )
    }

    /** The overlay over the page was closed: the payment goes back to its state before paying. */
    fun onOverlayDismissed() = resetPaymentState()

    /** An error overlay covers the page: a payment under way goes back to its state before paying. */
    fun onOverlayError() = resetPaymentState()

    /** The snippet the page shows in its footer, if the loaded page has one. */
    fun getFooterData(): SnippetResponseData? = pageLD.value?.footerData

    /** The cart the page pays for. */
    fun getCartRepo(): ZomatoPayV3CartRepo?

    /** The restaurant of the page (its "res_id" parameter); 0 without one. */
    fun getResId(): Int

    /** The cart page as last loaded; null before it loads. */
    fun getCartResponse(): ZomatoPayV3CartPageResponse? = pageLD.value

    /** The page's amount input snippet, as the loaded page holds it now. */
    fun getInputTextLiveData(): LiveData<InputTextDataType4?> =
        MutableLiveData(pageLD.value?.results?.firstNotNullOfOrNull { it.snippetData as? InputTextDataType4 })
}
