package com.daldelia.quickdelivery.ui.screens.print

import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.service.database.cart.CartRepository

/** Puts print orders in the quick-delivery cart and keeps each order's print settings by print id. */
object PrintCartManager {

    /** How one print order is to be printed. */
    data class PrintSettings(
        val copies: Int,
        val orientation: String?,
        val color: String?,
        val side: String?,
    )

    val cartRepository = CartRepository()
    private val settingsByPrintId = HashMap<String, PrintSettings>()

    fun addToCart(item: CartActionItem, printId: String?, copies: Int, orientation: String?, color: String?, side: String?) {
        cartRepository.addToCart(item)
        printId?.let { settingsByPrintId[it] = PrintSettings(copies, orientation, color, side) }
    }
}
