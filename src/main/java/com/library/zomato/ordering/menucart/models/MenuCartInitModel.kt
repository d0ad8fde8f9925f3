package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/**
 * What the menu and cart page is opened with: its [mode] (1 opens the cart page) and the extra
 * query params of the link (fulfillment type, scheduling info ...); the booked slot and the
 * link's postback params are set while the page is open.
 */
data class MenuCartInitModel(
    val mode: Int,
    val extraQueryParams: HashMap<String, String>?,
    var deeplinkPostbackParams: String? = null,
    var bookedSlot: String? = null
) : Serializable {
    /** The menu layout version the link asks for. */
    fun getMenuVersion(): String? = extraQueryParams?.get("menu_version")
}
