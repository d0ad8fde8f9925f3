package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/** What opens the out-of-stock sheet: the restaurant, the source, the dish in focus and the cart's unavailable and available dishes. */
class CartOosRecommendationData(
    val resId: Int,
    val source: String? = null,
    val focusedItem: String? = null,
    val unavailableItemDetails: List<CartOosItemDetails>? = null,
    val availableItemDetails: List<CartOosItemDetails>? = null,
    val header: HeaderData? = null
) : Serializable
