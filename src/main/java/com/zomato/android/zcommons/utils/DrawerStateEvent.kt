package com.zomato.android.zcommons.utils

/** Event bus key: the drawer was closed (data: true, from the drawer's back arrow). */
object DrawerStateEvent
