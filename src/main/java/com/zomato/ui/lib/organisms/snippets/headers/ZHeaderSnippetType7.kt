package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Header snippet type 7: a page's header, also shown as its sticky header. */
class ZHeaderSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shown while it has data, hidden without. */
    fun setData(data: HeaderSnippetDataType7?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
