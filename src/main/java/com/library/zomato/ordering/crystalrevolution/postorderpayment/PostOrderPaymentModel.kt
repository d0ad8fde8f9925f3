package com.library.zomato.ordering.crystalrevolution.postorderpayment

/**
 * The payment a post-order payment page makes: filled from the page data, read when the payment
 * SDK is launched and when the payment method change is tracked.
 */
class PostOrderPaymentModel {
    var resId: Int = 0
    var amount: Double = 0.0
    var tabId: String? = null
    var displayAmount: String? = null
    var source: String? = null
    var paymentsData: HashMap<String, String>? = null
}
