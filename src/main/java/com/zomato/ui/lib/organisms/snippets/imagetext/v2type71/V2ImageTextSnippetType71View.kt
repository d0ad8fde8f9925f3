package com.zomato.ui.lib.organisms.snippets.imagetext.v2type71

import android.content.Context
import android.util.AttributeSet
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 71: its image, title and subtitle; a tap hands its data to the [interaction]. */
class V2ImageTextSnippetType71View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType71>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 8))
    }
}

class V2ImageTextSnippetDataType71 : ListingSnippetData()
