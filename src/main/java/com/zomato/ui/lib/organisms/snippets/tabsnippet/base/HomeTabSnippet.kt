package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/**
 * The tab snippet of the home sub tabs: each of its tabs is a sub tab provider.
 */
interface HomeTabSnippet : BaseTabSnippet {
    override val items: List<HomeTabSnippetItem>?
}
