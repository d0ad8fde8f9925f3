package com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data

import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/** The promo picked on the offer wall, with the payment instrument it was picked for. */
class CommonSelectedPromoModel(
    val promoCode: String? = null,
    val paymentInstrument: PaymentInstrument? = null
) : Serializable
