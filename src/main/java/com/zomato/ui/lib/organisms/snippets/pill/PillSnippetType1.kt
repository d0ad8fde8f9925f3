/*
 * Reuses ImageTitleSubtitleView to draw a pill's image, title and subtitle, and routes taps on the
 * whole view through a SnippetClickListener built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Pill snippet type 1: its image, title and subtitle; a tap goes to the [interaction]. */
class PillSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<PillSnippetDataType1>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPillSnippetType1Clicked(data: PillSnippetDataType1?)
    }

    var interaction: Interaction? = null

    /**
     * Exposes the base view's bound data to readers outside it.
     */
    val currentData get() = data

    init {
        setOnClickListener(SnippetClickListener(this, 14))
    }
}

/**
 * Adds nothing to ListingSnippetData; it gives this snippet its own data type.
 */
class PillSnippetDataType1 : ListingSnippetData()
