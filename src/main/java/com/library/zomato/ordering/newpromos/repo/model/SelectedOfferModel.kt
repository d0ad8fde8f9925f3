package com.library.zomato.ordering.newpromos.repo.model

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

/**
 * What the promo page hands back to the cart: the chosen [voucher] and its code (typed by the user or
 * picked), and the payment method picked with it and from where it was changed.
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
