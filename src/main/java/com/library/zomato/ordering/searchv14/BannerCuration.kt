/*
 * Turns a search banner's response into the rows the banner's list shows.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The search banner's rows: the items of its list. */
object BannerCuration : (SnippetResponseData) -> List<UniversalRvData> {
    /**
     * Data that is not a SnippetItemListResponse, or that has a null list, gives an empty list.
     * Items that are not UniversalRvData are dropped.
     */
    override fun invoke(data: SnippetResponseData): List<UniversalRvData> =
        (data.snippetData as? SnippetItemListResponse<*>)?.itemList.orEmpty().filterIsInstance<UniversalRvData>()
}
