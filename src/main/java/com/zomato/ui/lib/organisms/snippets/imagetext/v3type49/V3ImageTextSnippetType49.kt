/*
 * Shows a listing snippet and, once in init, sets a SnippetClickListener built from this view and
 * type 13 as its tap handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 49: its image, title and subtitle; a tap goes to the [interaction]. */
class V3ImageTextSnippetType49 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType49>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isButtonClick: Boolean)
    }

    var interaction: Interaction? = null

    /**
     * The bound data, null until the first setData.
     */
    val currentData get() = data

    init {
        setOnClickListener(SnippetClickListener(this, 13))
    }
}

/**
 * Adds no fields to ListingSnippetData; it gives the view's generic type its own class.
 */
class V3ImageTextSnippetDataType49 : ListingSnippetData()
