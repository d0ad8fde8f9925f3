package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40

/**
 * Image text snippet v3 type 40: the image, title and subtitle of an "image_text_snippet_type_40"
 * row; a tap hands its click action to [listener] (through [MultiTypeClickListener] type 0).
 */
class ZV3ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType40>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Interaction {
        fun onV3ImageTextSnippetType40Click(clickAction: ActionItemData?)
    }

    /** The bound data, null before the first [setData]. */
    val snippetData: ImageTextSnippetDataType40?
        get() = data

    init {
        setOnClickListener(MultiTypeClickListener(this, 0))
    }
}
