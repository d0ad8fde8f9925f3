package com.library.zomato.ordering.menucart.rv.data.cart

import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import java.io.Serializable

/**
 * A dialog the cart's view model asks the cart page to show: its texts, whether it can be
 * dismissed, and what confirming it does.
 */
class CartDialogData(
    val title: String? = null,
    val message: String? = null,
    val subtitle: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val isCancellable: Boolean = true,
    val positiveActionType: NextActionType? = null,
) : Serializable
