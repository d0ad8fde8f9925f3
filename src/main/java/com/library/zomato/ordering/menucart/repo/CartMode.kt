package com.library.zomato.ordering.menucart.repo

/**
 * How the cart is shown: FOREGROUND when the user opened it, BACKGROUND when it loads behind the
 * menu (e.g. to be ready before "view cart" is tapped).
 */
enum class CartMode {
    FOREGROUND,
    BACKGROUND
}
