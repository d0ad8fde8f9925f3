/*
 * When a ZTabsLayout tab is selected, dismisses the FAB entry for the category at that tab's
 * position through the menu view model; a null tab, category list or view model leaves everything
 * unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class ZTabsClickListener(val fragment: MenuFragment) : ZTabsLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) {
            return
        }
        fragment.menuCategories?.get(tab.position)?.let { fabListData ->
            fragment.viewModel?.onFabDismissed(fabListData)
        }
    }
}
