package com.zomato.android.zcommons.tabbed.fragment

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.ui.lib.data.tab.SubTabProvider

/** Builds the fragments of the home screen's tabs and of their sub tabs. */
interface TabFragmentProvider {
    /** The fragment of [tab]; null when the tab has none. */
    fun getTabFragment(tab: Tab, trackId: String?): Fragment?

    /** The fragment of a sub tab, [pageId] and [position] naming it for tracking; null when it has none. */
    fun getSubTabFragment(subTabProvider: SubTabProvider?, pageId: String, position: Int?): Fragment?
}
