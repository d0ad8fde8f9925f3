package com.zomato.reviewsFeed.review

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetCardVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetRowVR

/** The renderers of the snippet types a review comes as in a review list. */
object ReviewListItemsFactory {
    @JvmStatic
    fun createItems(interactions: ReviewListInteractions): ArrayList<ViewRenderer<*, *>> =
        arrayListOf(SnippetItemVR(interactions), SnippetRowVR(interactions), SnippetCardVR(interactions))
}
