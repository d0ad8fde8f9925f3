package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ForCardType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A change of the menu's recommended dishes after the row at [position]: [items] added after it
 * ([isAdded]; the list scrolls to them when [shouldScroll], and by [fallBackScrollY] for
 * [ForCardType.FOR_TYPE_V1] cards), or else [noOfItemsToRemove] rows removed after it. Serializable, as the
 * deferred scroll ([com.library.zomato.ordering.menucart.recommendation.DeferredScrollAction]) takes it.
 */
data class RecommendedItemScrollData(
    val isAdded: Boolean,
    val position: Int,
    val items: List<UniversalRvData>?,
    val shouldScroll: Boolean,
    val forCardType: ForCardType? = null,
    val fallBackScrollY: Int = 0,
    val noOfItemsToRemove: Int = 0
) : Serializable
