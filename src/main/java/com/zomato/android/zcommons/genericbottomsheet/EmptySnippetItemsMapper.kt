/*
 * Maps one snippet response to a recycler list. The list holds the snippet only when it is an
 * EmptySnippetData; otherwise it is empty.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

object EmptySnippetItemsMapper : Function1<SnippetResponseData, List<UniversalRvData>> {
    override fun invoke(apiResponse: SnippetResponseData): List<UniversalRvData> {
        val result = mutableListOf<UniversalRvData>()
        val item = apiResponse.snippetData
        // The config's shouldRemoveOffset is written onto the item and becomes null when the
        // response has no config.
        if (item is EmptySnippetData) {
            item.shouldRemoveOffset = apiResponse.snippetConfig?.shouldRemoveOffset
            result.add(item)
        }
        return result
    }
}
