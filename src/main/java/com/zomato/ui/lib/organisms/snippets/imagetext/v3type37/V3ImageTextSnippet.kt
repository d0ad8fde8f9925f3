package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The type 37 image-text snippet; a tap hands its bound [data] to the listener. */
class V3ImageTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: V3ImageTextSnippetDataType37? = null

    interface Listener {
        fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37)
    }
}
