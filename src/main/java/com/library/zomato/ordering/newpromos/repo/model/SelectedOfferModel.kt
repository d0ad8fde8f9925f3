package com.library.zomato.ordering.newpromos.repo.model

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * What the offers page hands back to the cart: the chosen voucher (its code, whether it was typed
 * in, its offer id) and the payment instrument the offer needs, with where that change came from.
 */
data class SelectedOfferModel(
    val voucher: Voucher? = null,
    val voucherCode: String? = null,
    val isTypedPromo: Boolean = false,
    val offerId: String? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val paymentMethodChangeSource: String? = null,
    val paymentMethodChangeSubSource: String? = null
) : Serializable
