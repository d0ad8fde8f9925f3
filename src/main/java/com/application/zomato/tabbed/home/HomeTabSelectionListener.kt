package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab

/** A newly selected bottom tab becomes the screen's tab index and sets the bar's colours. */
class HomeTabSelectionListener(private val activity: HomeActivity) : BottomNavigationBar.TabSelectionListener {
    override fun onTabSelected(position: Int, tab: Tab) {
        activity.setTabIndex(position)
        activity.updateTabColors(position)
    }
}
