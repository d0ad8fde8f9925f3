package com.zomato.reviewsFeed.feed.data.curator

import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.ListingSnippetTypes

/**
 * Turns a page of feed snippets into list rows (snippets of types the app does not know are left
 * out). [source] says which feed the rows are for; 0 is a restaurant's reviews.
 */
class FeedCurator(val source: Int) {

    init {
        ListingSnippetTypes.register()
    }

    fun curate(snippets: List<SnippetResponseData>?): List<UniversalRvData> = GenericListingCurator.rowsOf(snippets)
}
