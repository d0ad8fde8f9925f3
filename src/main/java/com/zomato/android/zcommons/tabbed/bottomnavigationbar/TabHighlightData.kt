package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import java.io.Serializable

/** Stand-in: the highlight the server asks for on one bottom tab. */
class TabHighlightData : Serializable

/** Stand-in: a bottom bar that can highlight the tab at an index. */
interface TabHighlightHandler {
    fun setTabHighlight(index: Int, data: TabHighlightData)
}
