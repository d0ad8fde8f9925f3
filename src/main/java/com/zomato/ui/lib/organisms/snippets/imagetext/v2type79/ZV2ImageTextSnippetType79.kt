package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet v2 type 79 (see [V2ImageTextSnippetType79Data]): its image, title and subtitle; a tap goes to the [listener]. */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetType79Data>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 5))
    }
}
