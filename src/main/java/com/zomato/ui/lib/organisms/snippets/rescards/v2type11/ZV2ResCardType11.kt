package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.content.Context
import android.util.AttributeSet
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction

/**
 * Restaurant card v2 type 11 (its video or carousel data): the restaurant's image, name and subtitle; a tap on the
 * card hands its click action to the [interaction].
 */
class ZV2ResCardType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippet>(context, attrs, defStyleAttr) {

    var interaction: ListingSnippetInteraction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 14))
    }

    /** A tap on the card: its click action goes to the listing page. */
    fun onCardClick() {
        interaction?.onListingSnippetClicked(data?.clickAction)
    }
}
