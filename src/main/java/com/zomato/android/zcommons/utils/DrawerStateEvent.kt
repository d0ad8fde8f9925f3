package com.zomato.android.zcommons.utils

/** Event bus key: the drawer should open or close (data: true to open). */
object DrawerStateEvent
