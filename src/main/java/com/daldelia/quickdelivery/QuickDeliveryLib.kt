package com.daldelia.quickdelivery

import android.app.Activity
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.service.database.cart.CartRepository

/** The quick-delivery library's entry: the host app's bridge, set once by [init], and the cart. */
object QuickDeliveryLib {

    /** What the quick-delivery screens ask of the host app. */
    interface Bridge {
        fun openAddressSelection(activity: Activity, source: AddressSelectionType)
    }

    private var bridge: Bridge? = null
    private val cartRepository = CartRepository()

    fun init(bridge: Bridge) {
        this.bridge = bridge
    }

    fun getBridge(): Bridge = bridge ?: throw IllegalStateException("QuickDeliveryLib.init was not called")

    fun cartRepository(): CartRepository = cartRepository

    /** The feed was pulled to refresh; nothing here caches feed data, so nothing is dropped. */
    fun onFeedRefresh() {
    }
}
