package com.library.zomato.ordering.utils

/** The ordering screen whose load failed, as failure tracking names it. */
enum class SCREEN_FAILURE_TYPE {
    ORP_SCREEN_FAILURE
}
