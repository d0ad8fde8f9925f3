package com.zomato.android.zcommons.tabbed

import com.zomato.android.zcommons.tabbed.data.Tab

/** Which sub tab bar a home tab shows. */
object TabbedUtil {

    enum class SubTabVersion { SUBTAB, SUBTAB_V2, FALLBACK, INVALID }

    /** SUBTAB_V2 for a tab snippet's pages, SUBTAB for a list of sub tabs, else FALLBACK for [fallbackVersion] 1 and INVALID otherwise. */
    @JvmStatic
    fun getSubTabVersion(tab: Tab?, fallbackVersion: Int): SubTabVersion = when {
        tab?.subTabsV2?.data != null -> SubTabVersion.SUBTAB_V2
        !tab?.subtabs.isNullOrEmpty() -> SubTabVersion.SUBTAB
        fallbackVersion == 1 -> SubTabVersion.FALLBACK
        else -> SubTabVersion.INVALID
    }
}
