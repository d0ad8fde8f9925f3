package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationData
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Turns a listing page into list rows: each snippet's data, and the items of a list snippet one by
 * one; snippets of unknown types are left out; a row that can be framed gets its snippet's config. [previousItems] (rows already shown) come first.
 * [useStaggered] says whether the rows go into a staggered grid; the rows are the same either way.
 */
class GenericListingCurator(val useStaggered: Boolean = false) {

    fun curate(response: GenericListingResponse?, previousItems: List<UniversalRvData>?): List<UniversalRvData> {
        return previousItems.orEmpty() + rowsOf(response?.results)
    }

    companion object {
        /** The rows of [snippets], in order. */
        @JvmStatic
        fun rowsOf(snippets: List<SnippetResponseData>?): List<UniversalRvData> {
            val rows = ArrayList<UniversalRvData>()
            snippets.orEmpty().forEach { snippet ->
                (snippet.snippetData as? SnippetDecorationData)?.snippetConfig = snippet.snippetConfig
                when (val data = snippet.snippetData) {
                    is UniversalRvData -> rows.add(data)
                    is SnippetItemListResponse<*> -> rows.addAll(data.itemList.orEmpty().filterIsInstance<UniversalRvData>())
                }
            }
            return rows
        }
    }
}
