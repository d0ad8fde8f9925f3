package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarManager

/** The counts of the saved carts the aerobar shows, by cart. */
class SavedCartAerobarProviderImpl {
    private val counts = HashMap<SavedCartIdentifier?, Int>()

    fun getSavedCartCount(identifier: SavedCartIdentifier?): Int = counts[identifier] ?: 0

    fun setSavedCartCount(count: Int, cartIdentifier: SavedCartIdentifier?) {
        counts[cartIdentifier] = count
    }

    fun removeSavedCart(cartIdentifier: SavedCartIdentifier?) {
        counts.remove(cartIdentifier)
    }

    /** The counts are set by the carts as they change; there is nothing to fetch. */
    fun syncSavedCarts() {
    }

    fun refreshSavedCarts() = syncSavedCarts()

    fun onAerobarReset() = counts.clear()

    fun resetSavedCartProvider() = counts.clear()

    /** The session's aero bars, which the saved cart's bar joins. */
    fun getAeroBarHandler(): AeroBarManager = AeroBarManager.instance

    /** A saved cart changed: the screens showing bars reload them. */
    fun processSavedCart(identifier: SavedCartIdentifier?) = getAeroBarHandler().refreshScreens()
}
