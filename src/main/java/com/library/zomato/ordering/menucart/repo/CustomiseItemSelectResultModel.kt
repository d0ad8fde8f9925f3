package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

/** What the customisation page reports back once the user picked a dish to customise. */
class CustomiseItemSelectResultModel(
    val menuItem: ZMenuItem? = null,
    val quantity: Int = 0,
    val isCustomisationCopied: Boolean = false,
    val orderItem: OrderItem? = null,
    val uniqueSelectionRequestId: String? = null,
) : Serializable
