package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet type 48 (see [ImageTextSnippetDataType48]): its image, title and subtitle; a tap goes to the [listener] with the click action. */
class ImageTextSnippetType48 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType48>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSnippetType48Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType48?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 2))
    }
}
