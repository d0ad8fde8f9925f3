package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 18 (see [ImageTextSnippetDataType18]): its image, title and subtitle; a tap goes to the [interaction]. */
class ImageTextType18Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType18>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    init {
        setOnClickListener { interaction?.onImageTextType18OverlayImageClick(data) }
    }
}
