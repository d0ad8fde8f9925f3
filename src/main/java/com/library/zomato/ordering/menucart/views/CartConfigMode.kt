package com.library.zomato.ordering.menucart.views

/** How a cart page is laid out: [full_page] fills the screen instead of sitting in a sheet. */
enum class CartConfigMode {
    full_page
}
