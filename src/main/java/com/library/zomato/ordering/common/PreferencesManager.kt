package com.library.zomato.ordering.common

import com.zomato.commons.helpers.BasePreferencesManager

/** Preferences of the ordering screens, kept in the app's settings. */
object PreferencesManager {

    private const val KEY_SAVED_CART_UPDATED_AT = "saved_cart_updated_at"

    @JvmStatic
    fun getUserId(): Int = BasePreferencesManager.getUserId()

    /** Marks that the saved carts changed now, so the home bar reloads them. */
    @JvmStatic
    fun updateSavedCartState() {
        BasePreferencesManager.putLong(System.currentTimeMillis(), KEY_SAVED_CART_UPDATED_AT)
    }
}
