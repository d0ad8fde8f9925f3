package com.application.zomato.tabbed

import com.application.zomato.tabbed.fragment.TabsFragment

/** The container of the Zomato Live tab: its sub tabs, shown like any other tab's. */
class ZomatoLiveTabsFragment : TabsFragment() {
    companion object {
        @JvmStatic
        fun newInstance(tabId: String?, tabTrackId: String?, subTabTrackId: String?): ZomatoLiveTabsFragment =
            ZomatoLiveTabsFragment().apply { arguments = args(tabId, tabTrackId, subTabTrackId, null) }
    }
}
