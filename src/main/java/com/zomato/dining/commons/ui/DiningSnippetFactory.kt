package com.zomato.dining.commons.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Builds the rows that served snippets become on the dining pages. */
object DiningSnippetFactory {

    /** The rows of [snippets], in order; snippets of unknown types make none. */
    @JvmStatic
    fun curateItems(snippets: List<SnippetResponseData>?): ArrayList<UniversalRvData> =
        ArrayList(SnippetCurator.curateSnippets(snippets))
}
