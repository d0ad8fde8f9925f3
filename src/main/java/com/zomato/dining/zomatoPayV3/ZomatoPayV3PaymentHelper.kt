/*
 * Starts a payment on the server, then asks for its status on the main thread until it is settled.
 * makePayment bumps an attempt counter that each callback captures, so answers from an earlier
 * attempt are dropped. A "pending" status schedules another ask after POLL_INTERVAL_MS through a
 * main-thread Handler, up to MAX_POLLS asks in all. The outcome goes to the callback's
 * onPaymentSuccess or onPaymentFailure.
 */
package com.zomato.dining.zomatoPayV3

import android.os.Handler
import android.os.Looper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentResponse
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pays the bill through [ZomatoPayV3Api]: starts the payment and asks for its status until it
 * is paid; a refused payment, or one still unpaid after [MAX_POLLS] asks, fails.
 */
class ZomatoPayV3PaymentHelper(private val api: ZomatoPayV3Api, private val callback: PaymentHelperCallback) {

    var orderId: String? = null
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var polls = 0
    /**
     * Each makePayment adds one; a callback made earlier sees a different value and ignores its
     * answer.
     */
    private var attempt = 0
    private val poll = Runnable { checkPaymentStatus() }

    fun makePayment(params: Map<String, String>) {
        // Drops a status poll queued by an earlier payment before the new one starts.
        cancel()
        attempt++
        orderId = null
        api.makePayment(params).enqueue(answer { response ->
            val id = response.orderId
            // A refused payment, or one accepted without an order id, fails with the server's
            // message.
            if (response.status != "success" || id == null) {
                fail(response.message)
            } else {
                orderId = id
                // The count starts again for each accepted payment, and the first status check is
                // sent right away.
                polls = 0
                checkPaymentStatus()
            }
        })
    }

    /**
     * Answers "pending" at most five times in all: the fifth pending answer makes polls 5, which
     * is not below MAX_POLLS, so the payment fails after four waits of 3000 ms.
     */
    private fun checkPaymentStatus() {
        val id = orderId ?: return
        api.paymentStatus(id).enqueue(answer { response ->
            when (response.paymentStatus) {
                "success" -> callback.onPaymentSuccess(response)
                "pending" -> if (++polls < MAX_POLLS) handler.postDelayed(poll, POLL_INTERVAL_MS) else fail(null)
                else -> fail(response.message)
            }
        })
    }

    /**
     * Only removes a queued poll; a status request already sent still answers.
     */
    fun cancel() = handler.removeCallbacks(poll)

    private fun fail(message: String?) = callback.onPaymentFailure(
        PaymentFailureData(title = PAYMENT_FAILED_TITLE, message = message ?: PAYMENT_FAILED_MESSAGE, buttonText = RETRY_TEXT)
    )

    /** Runs [onAnswer] on the main thread with the server's answer; no answer fails the payment. */
    private fun answer(onAnswer: (ZomatoPayV3PaymentResponse) -> Unit) = object : Callback<ZomatoPayV3PaymentResponse> {
        // Captured when the callback is made, in makePayment or in a status check.
        private val current = attempt

        override fun onResponse(call: Call<ZomatoPayV3PaymentResponse>, response: Response<ZomatoPayV3PaymentResponse>) {
            val body = response.body()
            // Handled on the main thread; an unsuccessful HTTP code or an empty body fails the
            // payment with the default message.
            handler.post { if (current == attempt) { if (response.isSuccessful && body != null) onAnswer(body) else fail(null) } }
        }

        override fun onFailure(call: Call<ZomatoPayV3PaymentResponse>, t: Throwable) {
            // A cancelled call stays silent; any other transport error fails the payment.
            if (!call.isCanceled) handler.post { if (current == attempt) fail(null) }
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 3000L
        const val MAX_POLLS = 5
        const val PAYMENT_FAILED_TITLE = "Payment failed"
        const val PAYMENT_FAILED_MESSAGE = "Your payment could not be completed. Any amount deducted will be refunded."
        const val RETRY_TEXT = "Retry"
    }
}
