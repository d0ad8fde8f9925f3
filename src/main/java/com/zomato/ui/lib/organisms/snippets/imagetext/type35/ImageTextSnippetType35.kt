package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Hears taps on image text snippets type 35. */
interface ImageTextSnippetType35Interaction {
    fun onImageTextType35Click(item: ImageTextSnippetDataType35?)
}

/** Image text snippet type 35 (see [ImageTextSnippetDataType35]): image, title and subtitle; a tap goes to the [listener]. */
class ImageTextSnippetType35 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTextSnippetType35Interaction? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType35>(context, attrs, defStyleAttr)
