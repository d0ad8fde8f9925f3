package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 44 (see [V2ImageTextSnippetDataType44]): its image, title and subtitle. */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType44>(context, attrs, defStyleAttr) {

    companion object {
        /** Lays [snippet]'s views out again after their sizes changed. */
        @JvmStatic
        fun adjustViews(snippet: ZV2ImageTextSnippetType44) {
            snippet.requestLayout()
        }
    }
}
