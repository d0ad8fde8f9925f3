package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 14 (see [ImageTextSnippetDataType14]): its image, title and subtitle; a tap is told to [interaction]. */
class ZImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType14>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onType14ItemClicked(data: ImageTextSnippetDataType14?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener { interaction?.onType14ItemClicked(currentData) }
    }

    val currentData: ImageTextSnippetDataType14? get() = data

    /** The snippet's image. */
    val imageView: ZRoundedImageView get() = image
}
