package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.zomato.commons.common.SingleLiveEvent

/**
 * The repository may be null; every property read from it is then null too.
 */
class MenuCartViewModel(val repository: MenuCartRepository?) : ViewModel() {
    class Factory(val repository: MenuCartRepository?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a MenuCartViewModel, so the cast only holds
            // when this type is requested.
            return MenuCartViewModel(repository) as T
        }
    }
    val cartLiveData:MutableLiveData<*>? = repository?.cartLiveData

    /** The dish whose customisation sheet the page opens next. */
    val customizationEvent = MutableLiveData<CustomizationHelperData>()

    fun handleCustomization(data: CustomizationHelperData) {
        customizationEvent.value = data
    }

    /** The dishes added on the menu page, as customised, in the order added. */
    val addedItems = ArrayList<ZMenuItem>()

    /** A dish went into the cart: the page loads the cart behind the menu. */
    val showCartEvent = SingleLiveEvent<Void>()

    /** [item] was added on the menu page. */
    fun addItem(item: ZMenuItem) {
        addedItems.add(item)
        showCartEvent.value = null
    }

    /** The cart's load failed and put the dishes added back to [dishes], those of the cart last loaded: the page redraws them. */
    val revertedEvent = SingleLiveEvent<Void>()

    fun revertTo(dishes: List<ZMenuItem>) {
        addedItems.run { clear(); addAll(dishes) }
        revertedEvent.value = null
    }

    /** How many dishes are added, counting each line's quantity. */
    val itemCount: Int
        get() = addedItems.sumOf { it.quantity }

    /** The price of the dishes added. */
    val totalPrice: Double
        get() = addedItems.sumOf { unitCost(it) * it.quantity }

    /** What one of the added dish [item] costs: the dish and its chosen options. */
    fun unitCost(item: ZMenuItem): Double = item.price + item.groups.orEmpty().sumOf { group -> group.items.sumOf { it.price } }

    /** One more or one fewer ([delta]) of the added dish [item]; at none it leaves the cart. */
    fun changeQuantity(item: ZMenuItem, delta: Int) {
        item.quantity += delta
        if (item.quantity <= 0) addedItems.remove(item)
        showCartEvent.value = null
    }
}
