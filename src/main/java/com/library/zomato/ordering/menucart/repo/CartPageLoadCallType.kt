package com.library.zomato.ordering.menucart.repo

/**
 * Why a cart page load is made: CONCURRENT while an earlier fetch still runs, EXPIRED when the
 * cached cart is stale, NOT_EXPIRED when a fresh cached cart is refreshed anyway. Sent to the
 * server as [value].
 */
enum class CartPageLoadCallType(val value: String) {
    CONCURRENT("concurrent"),
    EXPIRED("expired"),
    NOT_EXPIRED("not_expired")
}
