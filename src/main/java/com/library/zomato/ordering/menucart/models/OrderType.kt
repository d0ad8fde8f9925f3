package com.library.zomato.ordering.menucart.models

/** The fulfilment of the order the menu is shown for. */
enum class OrderType {
    DELIVERY
}
