package com.zomato.dining.commons.ui

import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns served snippets into list rows for the dining pages. */
object SnippetCurator {
    /** The rows of [snippets], in order; snippets of unknown types are left out. */
    @JvmStatic
    fun curateSnippets(snippets: List<SnippetResponseData>?): List<UniversalRvData> = GenericListingCurator.rowsOf(snippets)
}
