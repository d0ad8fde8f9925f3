package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** A tab of the home screen's bottom navigation bar. */
class BottomNavigationTab {
    /** The screen whose selected tab the bar changes. */
    interface TabChangeListener {
        fun setTabIndex(position: Int)
        fun getTabIndex(): Int
    }
}
