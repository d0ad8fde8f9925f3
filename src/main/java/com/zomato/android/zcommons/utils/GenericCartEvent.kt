package com.zomato.android.zcommons.utils

/** Event bus key: something changed for the generic cart. */
object GenericCartEvent
