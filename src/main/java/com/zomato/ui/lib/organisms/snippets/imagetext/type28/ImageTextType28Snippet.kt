package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 28 (see [ImageTextSnippetDataType28]): its image, title and subtitle; its host hears taps through a [Type28ItemListener]. */
class ImageTextType28Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType28>(context, attrs, defStyleAttr) {

    interface Type28ItemListener {
        fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    }
}
