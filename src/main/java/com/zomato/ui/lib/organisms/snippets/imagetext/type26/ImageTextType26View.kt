package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 26 (see [ImageTextSnippetDataType26]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextType26View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType26>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    }

    var listener: Listener? = null
}
