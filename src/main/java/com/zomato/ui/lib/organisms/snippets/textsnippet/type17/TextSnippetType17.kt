package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Text snippet type 17: a list of text items; taps on an item go to [interaction]. */
class TextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item)
    }
}
