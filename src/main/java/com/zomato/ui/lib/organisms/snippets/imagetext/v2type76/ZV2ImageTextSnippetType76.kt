package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.content.Context
import android.util.AttributeSet
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 76 (see [ZV2ImageTextSnippetDataType76]): image, title and subtitle; a tap goes to the [listener]. */
class ZV2ImageTextSnippetType76 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<ZV2ImageTextSnippetDataType76>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV2ImageTextSnippetType76Clicked(data: ZV2ImageTextSnippetDataType76?)
    }

    init {
        setOnClickListener(SnippetClickListener(this, 9))
    }
}
