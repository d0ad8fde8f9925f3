package com.zomato.android.zcommons.utils

/** Event bus key: an item of a generic listing page should refresh. */
object GenericListingRefreshEvent
