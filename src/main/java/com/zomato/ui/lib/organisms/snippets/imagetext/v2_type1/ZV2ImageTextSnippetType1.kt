package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 1 (see [V2ImageTextSnippetDataType1]): its image, title and subtitle; a tap goes to the [interaction]. */
class ZV2ImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType1>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener { interaction?.onImageTextType1V2Click(data) }
    }
}
