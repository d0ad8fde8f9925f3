package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the snippets of a search result page into list rows. */
object SearchResultCurator {
    /** The rows of [snippets], in order; snippets of unknown types are left out. */
    @JvmStatic
    fun curateSnippets(snippets: List<SnippetResponseData>?): List<UniversalRvData> = GenericListingCurator.rowsOf(snippets)

    /** As [curateSnippets], under the name the item customisation sheet uses. */
    @JvmStatic
    fun curate(snippets: List<SnippetResponseData>?): List<UniversalRvData> = curateSnippets(snippets)
}
