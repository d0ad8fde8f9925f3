package com.zomato.reviewsFeed.feed.snippets.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.ui.atomiclib.atom.ZButton

/** Shows a [FeedSnippetType11Data]'s button; a tap hands its click action and the row to [interaction]. */
class FeedSnippetType11ViewHolder(
    val button: ZButton,
    val interaction: ReviewFeedViewHolder.Interaction?
) : RecyclerView.ViewHolder(button) {

    /** The [interaction], as the shared click listeners call it. */
    val listener: ReviewFeedViewHolder.Interaction?
        get() = interaction

    var currentData: FeedSnippetType11Data? = null
        private set

    init {
        button.setOnClickListener {
            currentData?.buttonData?.clickAction?.let { interaction?.onFeedType11Clicked(it, currentData) }
        }
    }

    fun bind(data: FeedSnippetType11Data?) {
        currentData = data
        button.setButtonData(data?.buttonData)
    }
}

typealias FeedType11ViewHolder = FeedSnippetType11ViewHolder
