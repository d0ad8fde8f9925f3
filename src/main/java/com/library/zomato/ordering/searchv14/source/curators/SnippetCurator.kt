package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns served snippets into list rows for the pages that show them with their filters. */
object SnippetCurator {
    /**
     * The rows of [snippets], in order; snippets of unknown types are left out. [filterInfo] is the
     * filter state the snippets came with; no row type reads it yet.
     */
    @JvmStatic
    fun curateSnippets(snippets: List<SnippetResponseData>?, filterInfo: Any? = null): ArrayList<UniversalRvData> =
        ArrayList(GenericListingCurator.rowsOf(snippets))
}
