package com.library.zomato.ordering.newpromos.repo.model

import java.io.Serializable

/** A promo that needs its own payment method: the payment page picks one from [paymentMetaData]. */
data class PromoAutoPaymentRequestModel(
    val paymentMetaData: String? = null
) : Serializable
