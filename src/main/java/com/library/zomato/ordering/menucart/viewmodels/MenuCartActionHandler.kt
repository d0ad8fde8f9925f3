/*
 * Declares the callbacks and accessors a menu or cart screen uses to report item changes and read
 * shared state. Adds and removes carry a grid position, and section changes carry both an index
 * and a name. The getters expose item count events, one-shot toasts, customisation, cart and
 * loading LiveData, along with the repo and cart helper.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataHelper
import com.library.zomato.ordering.menucart.repo.MenuRepo
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuCartActionHandler {
    fun onItemCustomised(item: MenuItemData)
    /**
     * Receives a quantity, a separate final count and whether the change was an addition. The
     * interface leaves it to implementers to define how the two counts relate.
     */
    fun onItemQuantityChanged(quantity: Int, menuItem: MenuItemData, finalCount: Int, isAdded: Boolean)
    fun onItemAddClicked(menuItem: MenuItemData, gridPosition: Int)
    fun onItemRemoveClicked(menuItem: MenuItemData, gridPosition: Int)
    fun onItemRemoved(menuItem: MenuItemData)
    fun onSectionChanged(sectionIndex: Int, sectionName: String)
    fun getSectionItems(sectionIndex: Int): List<UniversalRvData>
    fun getRepo(): MenuRepo?
    fun getCartUIHelper(): MenuDataHelper?
    fun getItemCountEvent(): LiveData<EDVIndexedData<Pair<Int, Boolean>>>
    fun getToastEvent(): LiveData<SingleEvent<String>>
    fun getCustomisationLiveData(): MutableLiveData<*>?
    fun getCartLiveData(): MutableLiveData<*>
    fun getLoadingLiveData(): MutableLiveData<Boolean>
}
