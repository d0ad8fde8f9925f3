/*
 * Shows listing data through the shared image-title-subtitle view and sends each tap to a
 * CrystalVideoSnippetClickListener built on this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 7: its image, title and subtitle; a tap goes to the [interaction]. */
class ZImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType7>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    }

    var interaction: Interaction? = null

    /**
     * A public, read-only view of the data held by the base view.
     */
    val currentData get() = data

    init {
        setOnClickListener(CrystalVideoSnippetClickListener(this, 2))
    }
}

/**
 * Has no fields of its own; everything it carries comes from ListingSnippetData.
 */
class ImageTextSnippetDataType7 : ListingSnippetData()
