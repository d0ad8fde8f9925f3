package com.application.zomato.tabbed.home

import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab

/** A tap on the tab already shown refreshes it; a tap on another tab selects it as usual. */
class HomeTabClickListener(private val activity: HomeActivity) : BottomNavigationBar.OnTabClickListener {
    override fun onTabClicked(position: Int, tab: Tab): Boolean {
        if (activity.getCurrentTabId() != null && activity.getTabIndex() == position && activity.isTabSelected(tab.tabEnum)) {
            activity.refreshCurrentTab(true)
            return true
        }
        return false
    }
}
