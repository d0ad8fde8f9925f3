package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Stand-in: the search banner's rows: the items of its list, or its one snippet. */
object BannerCuration : (SnippetResponseData) -> List<UniversalRvData> {
    override fun invoke(data: SnippetResponseData): List<UniversalRvData> = when (val snippet = data.snippetData) {
        is SnippetItemListResponse<*> -> snippet.itemList.orEmpty().filterIsInstance<UniversalRvData>()
        is UniversalRvData -> listOf(snippet)
        else -> emptyList()
    }
}
