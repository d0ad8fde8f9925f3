package com.zomato.android.zcommons.utils

/** Event bus keys shared by the commons layer. */
enum class CommonEventKeys {
    /** The instant (quick) cart changed. */
    INSTANT_CART_UPDATE
}
