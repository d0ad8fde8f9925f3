package com.application.zomato.tabbed.fragment

/** The container of the dining (gold) tab: its sub tabs like any other tab's. */
class DiningTabsFragment : TabsFragment() {

    companion object {
        @JvmStatic
        fun newInstance(tabId: String?, tabTrackId: String?, subTabTrackId: String?): DiningTabsFragment =
            DiningTabsFragment().apply { arguments = args(tabId, tabTrackId, subTabTrackId, null) }

        /** A tap on the tab's header opens the tab's search. */
        @JvmStatic
        fun handleClick(fragment: DiningTabsFragment) = fragment.handleHeaderClick(null)
    }
}
