package com.zomato.android.zcommons.utils

/** Event bus key: an event for the generic bottom sheet. */
object EventKeys
