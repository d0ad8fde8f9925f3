package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload

/** Tells which rows of a dish list a cart payload (a dish's new quantity or its maximum) is meant for. */
class MenuPayloadHelper {

    /** [item] is the dish row of the dish that [payload] is about. */
    fun shouldUpdateItem(item: Any?, payload: Any?): Boolean {
        val id = when (payload) {
            is MenuItemPayload -> payload.id
            is MenuItemMaxQuantityAllowedPayload -> payload.id
            else -> return false
        }
        return MenuCartHelper.isMenuItem(item) && MenuCartHelper.getMenuItemData(item)?.id == id
    }

    /** [item] is the dish row of a dish that [payload] allows no more of (its maximum is 0). */
    fun shouldRemoveItem(item: Any?, payload: Any?): Boolean =
        payload is MenuItemMaxQuantityAllowedPayload && payload.maxQuantity <= 0 && shouldUpdateItem(item, payload)

    /** A dish row keeps its layout whatever its quantity, so no payload changes its view type. */
    fun willChangeItemViewType(item: Any?, payload: Any?): Boolean = false
}
