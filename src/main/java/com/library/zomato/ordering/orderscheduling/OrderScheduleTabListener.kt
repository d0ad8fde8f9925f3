/*
 * Keeps the fragment's selected tab position in step with the tab layout and greys the title and
 * subtitle of a tab that loses selection. Styling of the newly selected tab is left to the
 * fragment's updateSelectedTab.
 */
package com.library.zomato.ordering.orderscheduling

import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceUtils

class OrderScheduleTabListener(private val fragment: OrderScheduleSelectorFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, both for the stored position and for the call
        // below.
        fragment.selectedTabPosition = tab?.position ?: 0

        fragment.updateSelectedTab(tab, tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
        tab.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
    }
}
