/*
 * Maps a snippet response to a list holding at most one item: its EmptySnippetData snippet, or
 * nothing for any other snippet type.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

object EmptySnippetListMapper : Function1<SnippetResponseData, List<UniversalRvData>>
{
    override fun invoke(apiResponse: SnippetResponseData): List<UniversalRvData>
    {
        val result = mutableListOf<UniversalRvData>()
        val item = apiResponse.snippetData
        // The item's shouldRemoveOffset is overwritten from the response config, or set to null
        // when that config is absent.
        if (item is EmptySnippetData) {
            item.shouldRemoveOffset = apiResponse.snippetConfig?.shouldRemoveOffset
            result.add(item)
        }
        return result
    }
}
