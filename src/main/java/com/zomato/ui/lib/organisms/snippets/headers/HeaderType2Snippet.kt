package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Header snippet type 2: an image, a title and a subtitle, with a tap action. */
class HeaderSnippetDataType2 : ListingSnippetData()

/** Header snippet type 2 (see [HeaderSnippetDataType2]); a tap goes to the [listener]. */
class HeaderType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<HeaderSnippetDataType2>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onHeaderType2Clicked(data: HeaderSnippetDataType2?)
    }
}
