package com.library.zomato.ordering.crystalrevolution.postorderpayment

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import java.io.Serializable

/** What the post-order payment sheet shows: its [state] and, for a failure, the [failureData]. */
data class PostOrderBottomSheetInitModel(
    val state: BottomSheetState,
    val failureData: PaymentFailureData? = null
) : Serializable

/** The states of the post-order payment sheet. */
enum class BottomSheetState {
    TYPE_SHOW_FAILURE
}
