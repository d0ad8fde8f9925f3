/*
 * Shows the tab snippet only when the emitted search tab data carries a TabSnippetType5Data. A
 * null emission, a missing snippet, or any other snippet type hides the view.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

internal class TabSnippetObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<SearchTabData?, Unit> {
    override fun invoke(data: SearchTabData?) {
        data
            ?.tabSnippet
            ?.snippetData
            ?.let { snippetData ->
                val tabData =
                    snippetData as? TabSnippetType5Data ?: return@let null

                sheet.tabSnippetView?.visibility = View.VISIBLE
                sheet.tabSnippetView?.setData(tabData)
            } ?: run { sheet.tabSnippetView?.visibility = View.GONE }
    }
}
