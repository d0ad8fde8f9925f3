package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** A screen with a bottom navigation bar, telling pages how much room the bar takes. */
interface BottomNavBarHeightProvider {
    fun getBottomNavBarHeight(): Int
}
