package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * Callbacks of a tab snippet view.
 */
interface TabSnippetListener {
    fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?)

    fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?)

    fun onTabLayoutScrolled(tabPosition: Int)
}
