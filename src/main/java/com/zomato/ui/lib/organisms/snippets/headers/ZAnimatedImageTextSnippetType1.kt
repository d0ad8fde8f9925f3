package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A header of an image and text that animates in as a page's sticky header. */
class ZAnimatedImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shown while it has data, hidden without. */
    fun setData(data: AnimatedImageTextSnippetDataType1?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
