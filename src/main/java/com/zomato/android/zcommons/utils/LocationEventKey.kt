package com.zomato.android.zcommons.utils

/** Event bus key: the user location changed. */
object LocationEventKey
