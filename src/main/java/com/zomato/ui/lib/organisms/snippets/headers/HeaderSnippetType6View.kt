package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Header snippet type 6: an image, a title and a subtitle, with the action of its bottom button. */
class HeaderSnippetDataType6 : ListingSnippetData()

/** Header snippet type 6 (see [HeaderSnippetDataType6]); its bottom button's tap goes to the [listener]. */
class HeaderSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<HeaderSnippetDataType6>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    }
}
