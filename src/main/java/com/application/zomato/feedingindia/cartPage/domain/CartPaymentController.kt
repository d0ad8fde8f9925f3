package com.application.zomato.feedingindia.cartPage.domain

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaDonateResponse
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponse
import com.application.zomato.feedingindia.cartPage.repo.FeedingIndiaCartRepository
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.Locale

/**
 * The donate button of the donation cart and the payment behind it: the button is disabled until
 * an amount is picked and citizenship confirmed (a tap then says why); donating places the order
 * and asks for its payment status until it is paid or failed.
 */
class CartPaymentController(private val repository: FeedingIndiaCartRepository) {

    val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData?>()
    val donateNowButtonDisabledStateLd = MutableLiveData<Boolean>()
    val cartButtonError = MutableLiveData<String>()
    val paymentStatusLD = MutableLiveData<FeedingIndiaCartPaymentStatusResponse>()
    val messageLD = MutableLiveData<SingleEvent<String>>()
    val processingLD = MutableLiveData<Boolean>()

    var orderId: String? = null
        private set

    private var amount: Double? = null
    private var isCitizen = false
    private val handler = Handler(Looper.getMainLooper())
    private var polls = 0
    private val poll = Runnable { checkPaymentStatus() }

    /** Redraws the button for [amount] (null: none picked) and the citizenship confirmation. */
    fun update(amount: Double?, isCitizen: Boolean, citizenShipError: String?) {
        this.amount = amount
        this.isCitizen = isCitizen
        val error = when {
            amount == null -> NO_AMOUNT_ERROR
            !isCitizen -> citizenShipError ?: ""
            else -> ""
        }
        cartButtonError.value = error
        donateNowButtonDisabledStateLd.value = error.isNotEmpty()
        cartButtonDataLD.value = GenericCartButton.GenericCartButtonData(
            titleData = amount?.let { TextData(text = rupees(it)) },
            subtitleData = amount?.let { TextData(text = "Donation") },
            checkoutButtonData = ButtonData().apply { text = "Donate now" },
            amount = amount,
            itemsCount = if (amount == null) 0 else 1,
            isDisabled = error.isNotEmpty()
        )
    }

    fun onDisabledStateClicked() {
        cartButtonError.value?.takeIf { it.isNotEmpty() }?.let { messageLD.value = SingleEvent(it) }
    }

    /** The cart pays with one method only, so there is nothing to change. */
    fun onChangePaymentClicked() {}

    /** A tap while a donation is processed (its order or payment status is out) is dropped, as the Gold cart's Pay. */
    fun onCheckoutClicked() {
        if (processingLD.value == true) return
        val donation = amount
        if (donateNowButtonDisabledStateLd.value == true || donation == null) {
            onDisabledStateClicked()
            return
        }
        processingLD.value = true
        repository.donate(donation, isCitizen, object : NetworkResultCallback<FeedingIndiaDonateResponse> {
            override fun onSuccess(response: FeedingIndiaDonateResponse) {
                val id = response.orderId
                if (response.status != "success" || id == null) {
                    processingLD.value = false
                    messageLD.value = SingleEvent(response.message ?: "")
                    return
                }
                orderId = id
                polls = 0
                checkPaymentStatus()
            }

            override fun onFailure(error: Throwable?) {
                processingLD.value = false
                messageLD.value = SingleEvent(error?.message ?: "")
            }
        })
    }

    fun checkPaymentStatus() {
        val id = orderId ?: return
        handler.removeCallbacks(poll)
        repository.paymentStatus(id, object : NetworkResultCallback<FeedingIndiaCartPaymentStatusResponse> {
            override fun onSuccess(response: FeedingIndiaCartPaymentStatusResponse) {
                paymentStatusLD.value = response
                when (response.status) {
                    "pending" -> if (++polls < MAX_POLLS) handler.postDelayed(poll, POLL_INTERVAL_MS) else processingLD.value = false
                    "failed" -> {
                        processingLD.value = false
                        messageLD.value = SingleEvent(response.message ?: "")
                    }
                    else -> processingLD.value = false
                }
            }

            override fun onFailure(error: Throwable?) {
                processingLD.value = false
                messageLD.value = SingleEvent(error?.message ?: "")
            }
        })
    }

    fun clear() = handler.removeCallbacks(poll)

    /** A failed payment is tried again as a new checkout. */
    fun retryPayment() = onCheckoutClicked()

    companion object {
        const val POLL_INTERVAL_MS = 3000L
        const val MAX_POLLS = 20
        const val NO_AMOUNT_ERROR = "Pick an amount to donate"

        fun rupees(amount: Double): String =
            "\u20B9" + String.format(Locale.ROOT, if (amount == Math.rint(amount)) "%.0f" else "%.2f", amount)
    }
}
