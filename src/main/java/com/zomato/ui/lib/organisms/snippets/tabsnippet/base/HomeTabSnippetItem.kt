package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.lib.data.tab.SubTabProvider

/**
 * A tab of the home tab snippet: it is itself the sub tab whose fragment it opens.
 */
interface HomeTabSnippetItem : BaseTabSnippetItem, SubTabProvider
