package com.library.zomato.ordering.orderscheduling

import android.widget.TextView
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceUtils

/**
 * Relays tab events to the fragment; a null tab or missing position falls back to tab 0.
 */
class OrderScheduleTabListener(private val fragment: OrderScheduleSelectorFragment) : TabLayout.d {
    override fun c(tab: TabLayout.Tab?) { }

    override fun a(tab: TabLayout.Tab?) {
        fragment.selectedTabPosition = tab?.e ?: 0

        fragment.updateSelectedTab(tab, tab?.e ?: 0)
    }

    /**
     * Only greys out the deselected tab's title and subtitle; the selected colours are applied by
     * the fragment.
     */
    override fun b(tab: TabLayout.Tab) {
        tab.f?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
        tab.f?.findViewById<TextView>(R.id.subtitle)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
    }
}
