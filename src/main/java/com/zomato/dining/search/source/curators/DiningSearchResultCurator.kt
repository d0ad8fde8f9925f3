package com.zomato.dining.search.source.curators

import com.zomato.dining.commons.ui.SnippetCurator
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns the result snippets of a dining search page into the rows of its list. */
open class DiningSearchResultCurator {

    open fun curate(results: List<SnippetResponseData>?): List<UniversalRvData> =
        SnippetCurator.curateSnippets(results)

    /** The row of a single snippet, or null when it makes none. */
    fun curateSingle(snippet: SnippetResponseData?): UniversalRvData? =
        snippet?.let { curate(listOf(it)).firstOrNull() }
}
