/*
 * Keeps the data last bound to a list row view so a tap can report it. Clicks go to a
 * SnippetClickDispatcher given this holder and the tag 13. bind updates snippetData before the
 * view, so the two stay in step.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetView

/** Image text snippet v3 type 15: its image, title and subtitle; a tap goes to the [listener]. */
class V3ImageTextSnippetType15Holder(val view: ListingSnippetView, var listener: Listener?) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)
    }

    /**
     * Null until the first bind. Binding null resets it to null.
     */
    var snippetData: V3ImageTextSnippetDataType15? = null
        private set

    init {
        view.setOnClickListener(SnippetClickDispatcher(this, 13))
    }

    /**
     * Must run on each reuse of the holder. Otherwise snippetData keeps the previous row's data.
     */
    fun bind(data: V3ImageTextSnippetDataType15?) {
        snippetData = data
        view.setData(data)
    }
}

/**
 * Adds no fields to ListingSnippetData. Only its type marks it as type 15.
 */
class V3ImageTextSnippetDataType15 : ListingSnippetData()
