package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet v3 type 47 (see [V3ImageTextSnippetDataType47]): its image, title and subtitle; a tap hands its click action to the [listener]. */
class ZV3ImageTextSnippetType47 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType47>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV3Type47Clicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 8))
    }
}
