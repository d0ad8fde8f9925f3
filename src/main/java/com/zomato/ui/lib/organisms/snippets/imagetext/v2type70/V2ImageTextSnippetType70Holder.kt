/*
 * Pairs a list row view with the data last bound to it, so a tap can be reported with that data.
 * Clicks on the view go to a SnippetClickDispatcher given this holder and the tag 11, from which
 * both snippetData and listener can be reached.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetView

/** Image text snippet v2 type 70: its image, title and subtitle; a tap goes to the [listener]. */
class V2ImageTextSnippetType70Holder(val view: ListingSnippetView, var listener: Listener?) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)
    }

    /**
     * Null until the first bind. Binding null clears it again.
     */
    var snippetData: ZV2ImageTextSnippetType70Data? = null
        private set

    init {
        view.setOnClickListener(SnippetClickDispatcher(this, 11))
    }

    /**
     * Store the data before handing it to the view, so snippetData always matches what the row
     * shows. A recycled holder keeps its old data until bind runs again.
     */
    fun bind(data: ZV2ImageTextSnippetType70Data?) {
        snippetData = data
        view.setData(data)
    }
}
