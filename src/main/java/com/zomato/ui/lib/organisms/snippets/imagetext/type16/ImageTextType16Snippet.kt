package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import android.content.Context
import android.util.AttributeSet
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/**
 * Image text snippet type 16 (see [ImageTextSnippetDataType16]); a tap on it hands the bound
 * data to [listener] (through [ClickDispatcher] type 5).
 */
class ImageTextType16Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<ImageTextSnippetDataType16>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Listener {
        fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    }

    /** The bound data, null before the first [setData]. */
    val dataModel: ImageTextSnippetDataType16?
        get() = data

    init {
        setOnClickListener(ClickDispatcher(this, 5))
    }
}
