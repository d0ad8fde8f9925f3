package com.library.zomato.ordering.menucart.repo

/** The saved cart the customisation screens write to (MenuCustomisationView.cartRepository). */
class CartRepository
