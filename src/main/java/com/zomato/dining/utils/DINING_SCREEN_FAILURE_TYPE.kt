package com.zomato.dining.utils

/** The dining screen whose load failed, as failure tracking names it. */
enum class DINING_SCREEN_FAILURE_TYPE {
    HOME_SEARCH_SCREEN_FAILURE
}
