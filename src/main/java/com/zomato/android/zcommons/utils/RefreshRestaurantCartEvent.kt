package com.zomato.android.zcommons.utils

/** Event bus key: the restaurant cart should reload. */
object RefreshRestaurantCartEvent
