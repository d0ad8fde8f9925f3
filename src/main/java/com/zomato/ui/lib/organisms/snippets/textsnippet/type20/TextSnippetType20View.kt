/*
 * Binds TextSnippetType20Data through ImageTitleSubtitleView, and its listener can be set at
 * construction or later.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Text snippet type 20 (see [TextSnippetType20Data]); a tap goes to the [listener]. */
class TextSnippetType20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<TextSnippetType20Data>(context, attrs, defStyleAttr) {

    interface Listener {
        /**
         * The data may be null, so an implementation must cope with a tap on a view that has no
         * data yet.
         */
        fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)
    }
}
