package com.zomato.android.zcommons.utils

/** Event bus key: the home tabs should reload. */
object RefreshTabsEvent
