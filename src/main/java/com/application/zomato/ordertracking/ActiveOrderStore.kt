package com.application.zomato.ordertracking

import com.google.gson.Gson
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.data.ActiveOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The tracking SDK's store of active orders: one saved entry per order id, kept across launches. */
private const val KEY_PREFIX = "crystal_active_order_"

/** Saves the order [orderId] as active (a second save of the same id replaces the first). */
suspend fun AddOrderCoroutine(restaurantId: String?, orderId: String, vendorId: String?, areaId: String?) =
    withContext(Dispatchers.IO) {
        BasePreferencesManager.putString(KEY_PREFIX + orderId, Gson().toJson(ActiveOrder(orderId, restaurantId, vendorId, areaId)))
    }

/** The saved active order [orderId] as JSON, or null when it is not saved. */
suspend fun GetOrderWithOrderIdCoroutine(orderId: String?): String? =
    withContext(Dispatchers.IO) {
        orderId?.let { BasePreferencesManager.getString(KEY_PREFIX + it, null) }
    }
