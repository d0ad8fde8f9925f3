package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * What the offer wall opens with: the body of its promos request ([postBody]), the cart's chosen
 * payment instrument and payment SDK data, and the cart page it was opened from ([pageId]).
 */
class GenericPromoInitModel(
    val postBody: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val paymentSdkData: String? = null,
    val pageId: String? = null
) : Serializable
