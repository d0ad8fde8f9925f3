package com.zomato.android.zcommons.aerobar

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Which aero bar the app shows, as the app's saved config says: whether it is on at all, the
 * type 2 (compact) look, and one bar per restaurant cart (multi cart).
 */
object AeroBarUtils {
    const val PREF_AEROBAR_ENABLED = "aerobar_enabled"
    const val PREF_AEROBAR_TYPE = "aerobar_type"
    const val PREF_MULTI_CART_AEROBAR = "multi_cart_aerobar_enabled"

    @JvmStatic
    fun isAeroBarEnabled(): Boolean = BasePreferencesManager.getBoolean(PREF_AEROBAR_ENABLED, true)

    @JvmStatic
    fun isAeroBarType2(): Boolean = BasePreferencesManager.getInt(PREF_AEROBAR_TYPE, 1) == 2

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = BasePreferencesManager.getBoolean(PREF_MULTI_CART_AEROBAR, false)

    /** The screens showing aero bars reload them. */
    @JvmStatic
    fun update() = AeroBarManager.instance.refreshScreens()
}
