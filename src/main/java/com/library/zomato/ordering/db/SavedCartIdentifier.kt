package com.library.zomato.ordering.db

/** Which saved cart a cart is kept as: the instant (one-tap) cart or the dining packages cart. */
enum class SavedCartIdentifier {
    INSTANT_CART,
    DINING_PACKAGES_CART
}
