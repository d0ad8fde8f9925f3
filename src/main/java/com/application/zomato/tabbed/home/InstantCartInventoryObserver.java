/*
 * Observes the full inventory list and, for each item whose id is in InstantCartManagerImpl's cart
 * map, posts a MENU_ITEM_MAX_QUANTITY event with that item's max quantity on the shared EventBus.
 */
package com.application.zomato.tabbed.home;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO;
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload;
import com.library.zomato.ordering.utils.OrderingEventKeys;
import com.zomato.commons.events.EventBus;
import com.zomato.commons.events.EventData2;

import java.util.ArrayList;
import java.util.List;

public final class InstantCartInventoryObserver implements Observer {
  @Override
  public final void onChanged(Object obj) {
    List<InventoryItemDTO> entireInventory = (List) obj;
    // A null list posts nothing.
    if (entireInventory != null) {
      ArrayList<InventoryItemDTO> localInventoryList = new ArrayList<>();
      for (Object next : entireInventory) {
        // Filtering completes before any posting, and matched items keep their list order, so
        // events go out in inventory order.
        if (InstantCartManagerImpl.cartItemMap.containsKey(((InventoryItemDTO) next).getItemId())) {
          localInventoryList.add((InventoryItemDTO) next);
        }
      }
      for (InventoryItemDTO localInventory : localInventoryList) {
        Integer maxQuantity;
        // A null max quantity is sent as Integer.MAX_VALUE, so every payload carries a concrete
        // int.
        EventBus.INSTANCE.post(new EventData2(OrderingEventKeys.MENU_ITEM_MAX_QUANTITY, new MenuItemMaxQuantityAllowedPayload(localInventory.getItemId(), (maxQuantity = localInventory.getMaxQuantity()) != null ? maxQuantity.intValue() : Integer.MAX_VALUE)));
      }
    }
  }
}
