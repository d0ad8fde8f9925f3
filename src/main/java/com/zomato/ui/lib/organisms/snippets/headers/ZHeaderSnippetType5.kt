package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Header snippet type 5 (see [HeaderSnippetDataType5]), a page's collapsing header: shown while it has data. */
class ZHeaderSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The page the header's taps go to. */
    var interaction: Any? = null

    fun setSnippetInteraction(interaction: Any?) {
        this.interaction = interaction
    }

    fun setData(data: HeaderSnippetDataType5?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
