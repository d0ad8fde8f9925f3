package com.library.zomato.ordering.menucart.repo

/**
 * Where the cart page's checkout state lives: a premium checkout ([premiumCheckoutFlow]) places its
 * order through a cart of its own.
 */
class CartDataProvider {
    var premiumCheckoutFlow: PremiumCheckoutFlow? = null
}

/** A premium checkout and the cart it places its order through. */
class PremiumCheckoutFlow(val cartRepo: CartRepoImpl)
