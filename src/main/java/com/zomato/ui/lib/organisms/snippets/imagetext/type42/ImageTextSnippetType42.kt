package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet type 42: its image, title and subtitle; a tap hands the shown [item] to the [listener]. */
class ImageTextSnippetType42 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType42Click(item: ListingSnippetData?)
    }

    var listener: Interaction? = null

    val item: ListingSnippetData? get() = data

    init {
        setOnClickListener(ImageTextClickListener(this, 2))
    }
}
