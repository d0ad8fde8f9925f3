package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import android.content.Context
import android.util.AttributeSet
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 18 (see [V2ImageTextSnippetDataType18]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextV2Type18View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType18>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 7))
    }
}
