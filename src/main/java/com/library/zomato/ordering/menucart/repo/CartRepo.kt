package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart of one restaurant ([resId]) as the menu, customisation and cart screens share it. */
interface CartRepo {
    val resId: Int

    /** The menu's dish with id [itemId], or null when the menu holds none. */
    fun getMenuItem(itemId: String): ZMenuItem?

    /** Whether the customisation header shows the dish's description under its title. */
    fun shouldShowDescriptionInCustomizationHeader(): Boolean

    /** What to show when the [limitType] ("global" or "item") quantity limit is hit. */
    fun getMaxQuantityReachedAction(limitType: String, itemId: String?): ActionItemData?

    /** The cart's dish lines. */
    fun getSelectedItems(): Collection<OrderItem>?

    /** Puts [quantity] of the dish line [item] in the cart. */
    fun addItem(item: OrderItem, quantity: Int)

    /** Loads the cart again after its dishes changed. */
    fun refreshCart()
}

/** The cart's dish lines by item id, each with its lines (one per customisation); a copy. */
val CartRepo.selectedItems: HashMap<String, ArrayList<OrderItem>>
    get() = LinkedHashMap<String, ArrayList<OrderItem>>().apply {
        getSelectedItems().orEmpty().forEach { getOrPut(it.item_id ?: "") { ArrayList() }.add(it) }
    }
