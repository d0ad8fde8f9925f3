package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Image text snippet v2 type 37 (see [V2ImageTextSnippetDataType37]); taps on its right button go to [listener]. */
class ImageTextType37Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?)
    }
}
