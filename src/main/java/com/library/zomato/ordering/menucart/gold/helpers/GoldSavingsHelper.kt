package com.library.zomato.ordering.menucart.gold.helpers

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.OrderItem

/** The amount an offer saves on the cart, for the gold dialog's "@@". */
object GoldSavingsHelper {

    /** Sum, over the picked dishes that carry [offer], of their full price above their cost; none picked gives 0. */
    fun calculateSavings(items: Collection<OrderItem>?, offer: BaseOfferData): Double =
        items.orEmpty()
            .filter { it.offerData === offer }
            .sumOf { (it.totalMrpPrice - it.total_cost).coerceAtLeast(0.0) }
}
