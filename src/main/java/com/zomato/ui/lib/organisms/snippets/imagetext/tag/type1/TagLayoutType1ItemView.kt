package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One tag view of the type-1 tag layout; taps go to [listener]. */
class TagLayoutType1ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1)
    }
}
