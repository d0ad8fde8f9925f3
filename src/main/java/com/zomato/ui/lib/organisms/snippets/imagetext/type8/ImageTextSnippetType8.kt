/*
 * Shows listing data through the shared image-title-subtitle view. Its click handler is a
 * ClickDispatcher built on this view, and interaction stays null until a host sets it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.content.Context
import android.util.AttributeSet
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 8: its image, title and subtitle; a tap hands its data to the [interaction]. */
class ImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType8>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(ClickDispatcher(this, 5))
    }
}

/**
 * Adds no fields to ListingSnippetData; it exists so the view's type parameter names this snippet
 * alone.
 */
class ImageTextSnippetDataType8 : ListingSnippetData()
