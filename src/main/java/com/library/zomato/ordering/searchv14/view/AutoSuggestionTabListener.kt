/*
 * Tab taps move the hosting fragment's pager to the tapped tab's position in the strip; unselect
 * and scroll events do nothing.
 */
package com.library.zomato.ordering.searchv14.view

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

/** A tap on a tab of the suggestion tabs' strip shows that tab's page in [fragment]'s pager. */
class AutoSuggestionTabListener(private val fragment: AutoSuggestionTabsFragment) : TabSnippetListener {

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?) {
        // The position comes from looking up the item in the strip's items, not from the int
        // argument; a missing list or item gives -1.
        val index = baseTabSnippetData.items?.indexOf(baseTabSnippetItem) ?: -1
        // On -1, or before the fragment has its pager, the page stays where it is.
        if (index != -1) fragment.viewPager?.currentItem = index
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) = Unit

    override fun onTabLayoutScrolled(tabPosition: Int) = Unit
}
