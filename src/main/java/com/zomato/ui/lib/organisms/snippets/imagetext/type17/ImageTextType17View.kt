package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 17 (see [ImageTextSnippetDataType17]): its image, title and subtitle; a tap goes to the [listener]. */
class ImageTextType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType17>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(MultiTargetClickListener(this, 28))
    }

    /** The view whose height the snippet takes. */
    val contentView: android.view.View
        get() = getChildAt(0) ?: this
}
