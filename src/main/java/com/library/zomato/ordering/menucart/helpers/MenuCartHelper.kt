package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import android.view.View
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData

/** Helpers of the menu and cart lists. */
object MenuCartHelper {

    /** The dish of a menu row; null for any other row. */
    @JvmStatic
    fun getMenuItemData(data: Any?): MenuItemData? = data as? MenuItemData

    @JvmStatic
    fun isMenuItemData(data: Any?): Boolean = data is MenuItemData

    @JvmStatic
    fun isMenuItem(data: Any?): Boolean = data is MenuItemData

    @JvmStatic
    fun isMenuItemType(data: Any?): Boolean = data is MenuItemData

    /** A row that heads the menu's items: the previous-orders rail or an items card. */
    @JvmStatic
    fun isFirstItemType(data: Any?): Boolean = data is PreviousOrderRailRVData || data is ItemsCardRVData

    /** The ids of the dishes of [items], in their order; null when there are none. */
    @JvmStatic
    fun getItemIdListFromOrderItemSet(items: Collection<OrderItem>?): List<String>? =
        items?.mapNotNull { it.item_id }?.takeIf { it.isNotEmpty() }

    /** The options chosen for [orderItem]'s customisation groups, comma separated; "" when none. */
    @JvmStatic
    fun getItemDescription(orderItem: OrderItem): String =
        orderItem.groups.orEmpty().flatMap { it.items.orEmpty() }.mapNotNull { it.item_name }.joinToString(", ")

    /** Runs [onClick] when [view] is tapped. */
    @JvmStatic
    fun addClickHandler(view: View?, onClick: () -> Unit) {
        view?.setOnClickListener { onClick() }
    }

    /** Gives [menuItem] the option groups [orderItem] was ordered with (each chosen option a dish of its group). */
    @JvmStatic
    fun copyCustomisationDetails(orderItem: OrderItem, menuItem: ZMenuItem, @Suppress("UNUSED_PARAMETER") parent: Any?) {
        menuItem.groups = orderItem.groups?.mapTo(ArrayList()) { group ->
            ZMenuGroup().apply {
                items = group.items.orEmpty().mapTo(ArrayList()) { option ->
                    ZMenuItem().apply {
                        id = option.item_id.orEmpty()
                        menuName = option.item_name.orEmpty()
                        quantity = option.quantity
                    }
                }
            }
        }
    }

    /** Keeps the slot picked in the order scheduling sheet on the page's init model. */
    fun updateBookingSlotInInitModel(initModel: MenuCartInitModel, bookedSlot: String?) {
        initModel.bookedSlot = bookedSlot
    }
}
