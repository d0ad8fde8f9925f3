package payments.zomato.paymentkit.retryv2.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * The retry sheet of a failed payment: shows why it failed ([message]); retrying asks for the
 * payment options page with the payment's [optionsExtras]; the method picked there is the sheet's
 * [result].
 */
class RetryV2ViewModel(val message: String?, private val optionsExtras: Bundle?) : ViewModel() {

    private val _openPaymentOptions = MutableLiveData<SingleEvent<Bundle>>()
    val openPaymentOptions: LiveData<SingleEvent<Bundle>> = _openPaymentOptions
    private val _result = MutableLiveData<Intent>()
    val result: LiveData<Intent> = _result

    fun onRetryClicked() {
        _openPaymentOptions.value = SingleEvent(optionsExtras ?: Bundle())
    }

    /** The payment options page answered with the method picked ([intent]). */
    fun onPaymentResult(intent: Intent) {
        _result.value = intent
    }

    private val _clickAction = MutableLiveData<SingleEvent<ActionItemData>>()
    val clickAction: LiveData<SingleEvent<ActionItemData>> = _clickAction

    /** A tap on the sheet asked for [actionItemData]; the sheet runs it. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData?.let { _clickAction.value = SingleEvent(it) }
    }

    /** The sheet's cart button showing only [button] (no left part); no button, no data. */
    fun toCartButtonData(button: ButtonData?): GenericCartButton.GenericCartButtonData? =
        button?.let { GenericCartButton.GenericCartButtonData(checkoutButtonData = it, shouldHideLeftView = true) }

    fun onSuffixIconClicked() {
        PaymentTracker.trackEvent("SDKRetrySheetSuffixIconTapped")
    }
}
