package com.library.zomato.ordering.utils

/** EventBus key of a change in the cart; listeners register for it while a menu is open. */
object CartChangeEvent
