package com.application.zomato.tabbed.home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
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

    fun sync() {
        if (cartItemMap == syncedItems) return
        syncedItems = HashMap(cartItemMap)
        aeroBarLiveData.value = aeroBarLiveData.value
    }
}
