package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/** An item of an info rail (type 1); a tap goes to the listener held in [reference], if it is still there. */
class ZInfoRailSnippetItemType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var reference: WeakReference<Listener>? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemClicked(data: RailItemsData?)
    }
}
