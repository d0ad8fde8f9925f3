package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** The data of image text snippet v3 type 59: an image, a title, a subtitle and a tap. */
class ZV3ImageTextSnippetDataType59 : ListingSnippetData()

/**
 * Image text snippet v3 type 59: its image, title and subtitle; a tap hands the whole data to
 * [listener] (through [MultiTypeClickListener] type 1).
 */
class ZV3ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : ImageTitleSubtitleView<ZV3ImageTextSnippetDataType59>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Interaction {
        fun onZV3ImageTextSnippetType59Clicked(data: ZV3ImageTextSnippetDataType59?)
    }

    /** The bound data, null before the first [setData]. */
    val snippetData: ZV3ImageTextSnippetDataType59?
        get() = data

    init {
        setOnClickListener(MultiTypeClickListener(this, 1))
    }
}
