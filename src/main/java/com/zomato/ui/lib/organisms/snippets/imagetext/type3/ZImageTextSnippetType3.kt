package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Image text snippet type 3; a layout change it asks for while being laid out runs from a post ([runPendingUpdate]).
 * No file shows what that posted update changes; this build only lays the view out again.
 */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** Lays [view] out again, once the pass that was running when the update was posted is over. */
        @JvmStatic
        fun runPendingUpdate(view: ZImageTextSnippetType3) {
            view.requestLayout()
        }
    }
}
