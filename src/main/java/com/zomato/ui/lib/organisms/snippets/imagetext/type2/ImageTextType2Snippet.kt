package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import android.content.Context
import android.util.AttributeSet
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/**
 * Image text snippet type 2 (see [ImageTextSnippetDataType2]); a tap on it hands the bound
 * data to [listener] (through [ClickDispatcher] type 6).
 */
class ImageTextType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType2>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Listener {
        fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    }

    init {
        setOnClickListener(ClickDispatcher(this, 6))
    }
}
