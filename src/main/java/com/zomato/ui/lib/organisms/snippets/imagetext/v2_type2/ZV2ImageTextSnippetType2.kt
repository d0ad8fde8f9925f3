package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 2 (see [V2ImageTextSnippetDataType2]): its image, title and subtitle; a tap goes to the [interaction]. */
class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType2>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    }

    var interaction: Interaction? = null

    val snippetData get() = data

    init {
        setOnClickListener(SnippetClickHandler(this, 0))
    }
}
