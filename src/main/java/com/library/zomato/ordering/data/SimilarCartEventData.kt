package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Sent when a restaurant turns out to be closed with a cart: the actions that show similar
 * restaurants, for the page [pageIdentifier] the cart was made from.
 */
data class SimilarCartEventData(
    val actionItemDataList: List<ActionItemData>? = null,
    val pageIdentifier: String? = null
) : Serializable
