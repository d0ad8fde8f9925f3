package com.zomato.android.zcommons.utils

/** Event bus key: a navigation between pages happened. */
object NavigationEventKey
