/*
 * Keeps the instant cart's item map in step with cart item events. Each event's OrderItem first
 * has its total raised to at least unit cost times quantity. It is then removed when its quantity
 * is zero, or otherwise stored as the only entry for its id, with an inventory request when its
 * quantity grew. Cart listeners are notified after every event, even when the payload is not an
 * OrderItem.
 */
package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequestItemDTo
import com.zomato.commons.events.AppEvent
import com.zomato.ui.atomiclib.utils.ListUtils

class CartItemObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast to AppEvent throws for any other value, null included; a payload that is not an
        // OrderItem gives null and goes straight to the notification.
        val item = (value as AppEvent<*>).data as? OrderItem
        InstantCartManagerImpl.run {
            if (item != null) {
                // Normalize total if it fell below unit price times quantity; add-ons only raise it
                val calculated = item.unit_cost * item.quantity
                // For example, unit cost 50 and quantity 3 give 150, so a total of 120 becomes 150
                // while 180 is left as it is.
                if (calculated > item.getTotal_cost()) item.setTotal_cost(calculated)

                val quantity = item.quantity
                if (quantity == 0) {
                    cartItemsMap.remove(item.item_id)
                } else {
                    // With the inventory check on, ask for stock when the quantity goes up
                    if (isInventoryCheckEnabled) {
                        // When no earlier item is found, the old quantity counts as 0, so the
                        // first add of an item always requests inventory.
                        val previousItem: OrderItem? = ListUtils.getOrNull(0, cartItemsMap[item.item_id])
                        if (quantity > (previousItem?.quantity ?: 0)) {
                            val itemId = item.item_id
                            // Runs on GlobalScope without waiting for a result, and asks for the
                            // new total quantity rather than the increase: going from 2 to 3
                            // requests 3.
                            inventoryRepo.fetchInventoryDetails(
                                kotlinx.coroutines.GlobalScope, itemId, MenuInventoryRequest(
                                    listOf(MenuInventoryRequestItemDTo(itemId, item.quantity)), restaurantId, "instant"
                                )
                            )
                        }
                    }
                    updateCartItem(item)
                    // The comparison above must run before this overwrite, which replaces any
                    // earlier list so each id holds a single OrderItem.
                    cartItemsMap[item.item_id] = arrayListOf(item)
                }
            }
            notifyCartChanged()
        }
    }
}
