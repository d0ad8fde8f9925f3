package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import android.content.Context
import android.util.AttributeSet
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/**
 * Image text snippet type 9 (see [ImageTextSnippetDataType9]); a tap on it hands the bound
 * data to [listener] (through [ClickDispatcher] type 7).
 */
class ImageTextType9Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType9>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Listener {
        fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    }

    init {
        setOnClickListener(ClickDispatcher(this, 7))
    }
}
