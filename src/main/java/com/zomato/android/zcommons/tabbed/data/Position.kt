package com.zomato.android.zcommons.tabbed.data

/** Where a floating view sits on the home screen; [type] is the server's name for it. */
enum class Position(val type: String) {
    BOTTOM_CENTER("bottom_center")
}
