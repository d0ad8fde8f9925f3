package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import java.io.Serializable

/** The highlight the server asks for on one bottom tab. */
class TabHighlightData : Serializable

/** A bottom bar that can highlight the tab at an index. */
interface TabHighlightHandler {
    fun setTabHighlight(index: Int, data: TabHighlightData)
}
