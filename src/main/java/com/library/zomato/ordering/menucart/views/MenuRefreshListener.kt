package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData

/** Runs a "refresh the menu" action on [activity]: its menu is loaded again. */
class MenuRefreshListener(private val activity: MenuCartActivity) : RefreshActionListener {

    override fun refreshMenuPage(menuRefreshPageData: MenuRefreshPageData?) {
        activity.refreshMenuFragment()
    }

    override fun refreshMenu(data: MenuRefreshPageData?) {
        activity.refreshMenuFragment()
    }
}
