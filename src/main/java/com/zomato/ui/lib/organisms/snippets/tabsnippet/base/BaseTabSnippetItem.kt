package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One tab of a tab snippet: its id, whether it is selected, what it opens, and the list rows built
 * for it once it was selected.
 */
interface BaseTabSnippetItem {
    val id: String?
    var isSelected: Boolean?
    val tabData: TabData?
    var curatedChildRvItems: MutableList<UniversalRvData>?

    fun getClickAction(): ActionItemData?
}
