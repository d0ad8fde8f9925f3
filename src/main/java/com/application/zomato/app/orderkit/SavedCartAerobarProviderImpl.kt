package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier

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
}
