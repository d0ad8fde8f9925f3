package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet v3 type 74 (see [V3ImageTextSnippetDataType74]): its image, title and subtitle; a tap goes to the [listener]. */
class V3ImageTextSnippetType74 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType74>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 9))
    }
}
