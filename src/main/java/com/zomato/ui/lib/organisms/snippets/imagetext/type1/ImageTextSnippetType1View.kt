package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 1 (see [ImageTextSnippetDataType1]): its image, title and subtitle; a tap goes to the [interaction]. */
class ImageTextSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType1>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener { interaction?.onImageTextType1Click(data) }
    }
}
