package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData

/** What the menu's checkout button shows: item [count], prices, taxes and messages, and whether it is [show]n and [enabled]. */
data class MenuCheckoutButtonData(
    val show: Boolean = false,
    val enabled: Boolean = false,
    val count: Int = 0,
    val extraText: String? = null,
    val discountPrice: Double = 0.0,
    val unitPrice: Double = 0.0,
    val taxes: List<String>? = null,
    val taxDisplayableText: String? = null,
    val message: List<String>? = null,
    val positiveMessage: Boolean = false,
    val snackBarData: OfferSnackBarData? = null
)
