package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 15 (see [V2ImageTextSnippetDataType15]): its image, title and subtitle; its host tells the [listener] of taps on the right action. */
class ImageTextType15V2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType15>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    }

    var listener: Listener? = null

    val snippetData get() = data
}
