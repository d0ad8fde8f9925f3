package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryApiService
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryDataSource
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryDataSource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.commons.helpers.ResourceUtils

/**
 * The instant cart: items added from the home screen before a menu is opened, by item id with
 * their quantity. [sync] runs on [handler]; when the items changed since the last sync, the aero
 * bar entry is posted again so the home screen reloads its tabs.
 */
object InstantCartManagerImpl {
    @JvmStatic
    val handler: Handler = Handler(Looper.getMainLooper())

    /** The aero bar entry of the instant cart. */
    val aeroBarLiveData = MutableLiveData<AeroBarData>()

    @JvmField
    val cartItemMap: HashMap<String, Int> = HashMap()

    private var syncedItems: Map<String, Int> = emptyMap()

    /** The restaurant of the instant cart, its name and its image. */
    @JvmStatic
    var restaurantId: Int = 0
    @JvmStatic
    var title: String? = null
    @JvmStatic
    var imageUrl: String? = null

    /** How many items the cart holds ("3 items"). */
    @JvmStatic
    fun getCartSubtitle(): String {
        val count = cartItemMap.values.sum()
        return ResourceUtils.appContext.resources.getQuantityString(R.plurals.instant_cart_items_count, count, count)
    }

    /** The cart's order items, by restaurant id. */
    @JvmStatic
    val cartItems: HashMap<String, ArrayList<OrderItem>> = HashMap()

    /** The cart's count as the server last gave it; null while unknown. */
    @JvmStatic
    var cartCount: Int? = null

    /** From [nudgeItemCount] units on, the cart shows [nudgeMessage]; both null until set. */
    @JvmStatic
    var nudgeItemCount: String? = null
    @JvmStatic
    var nudgeMessage: String? = null

    /** Set while the next cart event is to be handed on as one [com.zomato.android.zcommons.utils.CommonEventKeys.INSTANT_CART_UPDATE]. */
    @JvmField
    var shouldPostCartEvent: Boolean = false

    /** Set when the user's session was cleared. */
    @JvmStatic
    var sessionCleared: Boolean = false

    /** Adds [orderItem] to the cart of [restaurantId], counting its quantity under its item id. */
    @JvmStatic
    fun addItem(orderItem: OrderItem) {
        cartItems.getOrPut(restaurantId.toString()) { ArrayList() }.add(orderItem)
        val id = orderItem.item_id ?: return
        cartItemMap[id] = (cartItemMap[id] ?: 0) + orderItem.quantity
    }

    /** The cart's lines by item id, one order item each, as the cart's item events left them; a line removed here leaves the counts too. */
    @JvmStatic
    val cartItemsMap: HashMap<String?, ArrayList<OrderItem>> = object : HashMap<String?, ArrayList<OrderItem>>() {
        override fun remove(key: String?): ArrayList<OrderItem>? = super.remove(key).also { key?.let { cartItemMap.remove(it) } }
    }

    /** Whether a quantity going up asks the server for the item's stock first. */
    @JvmStatic
    var isInventoryCheckEnabled: Boolean = false

    /** Where the instant cart asks for stock; its answers reach [InstantCartInventoryObserver]. */
    @JvmStatic
    val inventoryRepo: InventoryDataSource by lazy {
        MenuInventoryDataSource.getInstance(RetrofitHelper.createService(InventoryApiService::class.java, null))
    }

    /** Counts [item]'s quantity under its item id. */
    @JvmStatic
    fun updateCartItem(item: OrderItem) {
        val id = item.item_id ?: return
        cartItemMap[id] = item.quantity
    }

    /** The cart changed: the aero bar entry is posted again, so the home screen reloads. */
    @JvmStatic
    fun notifyCartChanged() = refresh()

    /** Posts the aero bar entry again, so the home screen reloads. */
    @JvmStatic
    fun refresh() {
        aeroBarLiveData.value = aeroBarLiveData.value
    }

    fun sync() {
        if (cartItemMap == syncedItems) return
        syncedItems = HashMap(cartItemMap)
        aeroBarLiveData.value = aeroBarLiveData.value
    }
}
