package com.zomato.dining.commons.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Helpers of the Zomato club pages. */
object ZomatoClubCommonUtils {
    /** The list rows of the served [snippets] (a club tab's replacement rows). */
    @JvmStatic
    fun getTemplatedModel(snippets: List<SnippetResponseData>?): List<UniversalRvData> = SnippetCurator.curateSnippets(snippets)
}
