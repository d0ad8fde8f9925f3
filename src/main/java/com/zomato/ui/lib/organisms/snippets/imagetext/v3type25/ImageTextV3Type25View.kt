package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v3 type 25 (see [V3ImageTextSnippetDataType25]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextV3Type25View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType25>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZV3ImageTextSnippetType25Clicked(data: V3ImageTextSnippetDataType25?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 11))
    }
}
