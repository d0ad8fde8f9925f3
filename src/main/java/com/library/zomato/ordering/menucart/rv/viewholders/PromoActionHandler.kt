package com.library.zomato.ordering.menucart.rv.viewholders

/** The menu list hosting a promo view (MenuPromoView, MenuPromoV6View). */
interface PromoActionHandler {
    /** A promo of the list was tapped. */
    fun handleClick()
}
