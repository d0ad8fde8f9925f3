package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import android.content.Context
import android.util.AttributeSet
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardSnippetType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2RestaurantCardDataType15

/**
 * Restaurant card v2 type 15 of the video kind: the restaurant's image, name and subtitle; a tap hands the card's
 * secondary click action to the [interaction] (the card type 15's).
 */
class V2ResCardType15VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2RestaurantCardDataType15>(context, attrs, defStyleAttr) {

    var interaction: ResCardSnippetType15.Interaction? = null

    val currentData get() = data

    init {
        setOnClickListener(ClickDispatcher(this, 15))
    }
}
