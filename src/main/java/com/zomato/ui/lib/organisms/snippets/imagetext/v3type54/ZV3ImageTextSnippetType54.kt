package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v3 type 54: its image, title and subtitle. */
class ZV3ImageTextSnippetType54 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType54>(context, attrs, defStyleAttr) {

    companion object {
        /** Binds [data] to [view] (posted by the page once the view is laid out). */
        @JvmStatic
        fun applyData(view: ZV3ImageTextSnippetType54, data: V3ImageTextSnippetDataType54) = view.setData(data)
    }
}
