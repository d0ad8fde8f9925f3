/*
 * Pairs a listing snippet view with the data it shows. bind stores the data and then hands it to
 * the view, and each tap on the view goes to a SnippetClickDispatcher built on this holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetView

/** Image text snippet type 6: its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextSnippetType6Holder(val view: ListingSnippetView, var listener: Listener?) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    }

    var snippetData: ImageTextSnippetDataType6? = null
        private set

    init {
        view.setOnClickListener(SnippetClickDispatcher(this, 8))
    }

    /**
     * Stores the data before binding the view, so snippetData matches what the view was given.
     * Null is stored and passed on unchanged.
     */
    fun bind(data: ImageTextSnippetDataType6?) {
        snippetData = data
        view.setData(data)
    }
}

class ImageTextSnippetDataType6 : ListingSnippetData()
