package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet type 32 (see [ImageTextSnippetDataType32]): its image, title and subtitle; a tap goes to the [interaction], which its host also tells of bottom button taps. */
class ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType32>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
        fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(SnippetClickListener(this, 1))
    }
}
