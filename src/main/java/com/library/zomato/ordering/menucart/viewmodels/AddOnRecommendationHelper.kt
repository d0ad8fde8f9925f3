package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.OrderItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * The add-on recommendation sheet's picks: the dishes chosen ([selectedItems]) for the restaurant
 * of [repo]; checkout hands them to [onCheckout].
 */
class AddOnRecommendationHelper(
    val repo: Repo,
    private val trackingEnabled: Boolean,
    private val onCheckout: (List<OrderItem>) -> Unit
) {
    /** The restaurant the sheet recommends for, and what the picked dishes cost. */
    class Repo(val resId: Int) {
        fun getDiscountedSubtotal(items: List<OrderItem>): Double = items.sumOf { it.total_cost }
    }

    val selectedItems = ArrayList<OrderItem>()

    fun isTrackingEnabled(): Boolean = trackingEnabled

    fun getItemCount(): Int = selectedItems.sumOf { it.quantity }

    fun onCheckoutClicked() = onCheckout(selectedItems)

    companion object {
        /** The dishes as a JSON array of their ids and quantities, with their names when [withNames], for tracking. */
        @JvmStatic
        fun getItemsAsString(items: List<OrderItem>?, withNames: Boolean): String? {
            if (items == null) return null
            val array = JSONArray()
            items.forEach { item ->
                val json = JSONObject()
                json.put("item_id", item.item_id)
                json.put("quantity", item.quantity)
                if (withNames) json.put("item_name", item.item_name)
                array.put(json)
            }
            return array.toString()
        }
    }
}
