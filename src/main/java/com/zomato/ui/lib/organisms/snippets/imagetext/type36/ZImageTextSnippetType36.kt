package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet type 36 (see [ImageTextSnippetDataType36]): a menu item's image, title and description; its host tells the [interaction] when the description is expanded. */
class ZImageTextSnippetType36 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ImageTextSnippetDataType36>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)
    }

    var interaction: Interaction? = null
}
