package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.content.Context
import android.util.AttributeSet
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v3 type 42 (see [ZV3ImageTextSnippetDataType42]): image, title and subtitle; a tap goes to the [listener]. */
class ZV3ImageTextSnippetType42 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<ZV3ImageTextSnippetDataType42>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)
    }

    init {
        setOnClickListener(SnippetClickListener(this, 12))
    }
}
