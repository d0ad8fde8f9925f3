package com.daldelia.quickdelivery.base.tracking

import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData

/** The properties a product's cart events are tracked with. */
object ProductTrackingHelper {

    fun getProductProperties(item: CalvizoModifyCartActionData.CartItem, quantity: Int): Map<String, Any?> =
        mapOf(
            "product_id" to item.productId,
            "quantity" to quantity
        )
}
