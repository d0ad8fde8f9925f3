/*
 * Declares fetching inventory per item within a caller's scope and observing the resulting item
 * list.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

interface InventoryDataSource {
    fun fetchInventoryDetails(coroutineScope: CoroutineScope, itemId: String, menuInventoryRequest: MenuInventoryRequest)
    fun getInventoryLiveData(): LiveData<List<InventoryItemDTO>>
}
