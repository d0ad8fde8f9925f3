package com.library.zomato.ordering.newpromos.repo.model

import java.io.Serializable

/** Asks the offers page to pick the payment method an offer needs; [paymentMetaData] says which. */
data class PromoAutoPaymentRequestModel(
    val paymentMetaData: String? = null
) : Serializable
