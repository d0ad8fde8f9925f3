package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.OrderItem

/** Prices of a cart line as its row shows them. */
object MenuCartSubtotalHelper {

    /** What a cart line costs a unit and in all, and what its offer takes off each. */
    data class PriceInfo(
        val originalUnitPriceValue: Double,
        val unitDiscountValue: Double,
        val finalUnitPriceValue: Double,
        val totalDiscountValue: Double,
        val totalPriceValue: Double
    )

    /**
     * The line's unit price, and its total less the units its offer gives free (a freebie's unpaid
     * units, a buy-x-get-y's free items). No offer changes the unit price.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPriceInfo(orderItem: OrderItem, goldApplied: Boolean): PriceInfo {
        val unit = orderItem.unit_cost
        val freeUnits = when (val offer = orderItem.offerData) {
            is FreebieOffer -> orderItem.quantity - offer.paidItemQuantity
            is BxgyOffer -> offer.itemsFree
            else -> 0
        }.coerceIn(0, orderItem.quantity.coerceAtLeast(0))
        val discount = unit * freeUnits
        return PriceInfo(unit, 0.0, unit, discount, orderItem.total_cost - discount)
    }
}
