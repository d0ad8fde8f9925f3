/*
 * Both providers map a row position to the adapter's current item and read decoration data from
 * it. A missing adapter, a position outside the list, or an item that is not SnippetDecorationData
 * all give null.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** The borders of the page's rows. */
class GenericListingItemDecorationProvider(private val fragment: GenericListingFragment) : SnippetItemDecoration.Provider {
    /**
     * Example: with 3 current items, position 5 gives null through getOrNull instead of throwing.
     */
    override fun getDecorationData(i: Int): SnippetDecorationData? =
        fragment.adapter?.currentItems?.getOrNull(i) as? SnippetDecorationData
}

/** The separators under the page's rows. */
class GenericListingDecorationConfigProvider(private val fragment: GenericListingFragment) : SnippetConfigItemDecoration.Provider {
    /**
     * Reads only the item's snippetConfig, so an item that is SnippetDecorationData with no config
     * also gives null.
     */
    override fun getSnippetConfig(position: Int): SnippetConfig? =
        (fragment.adapter?.currentItems?.getOrNull(position) as? SnippetDecorationData)?.snippetConfig
}
