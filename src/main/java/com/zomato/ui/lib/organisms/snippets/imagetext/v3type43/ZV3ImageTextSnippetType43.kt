package com.zomato.ui.lib.organisms.snippets.imagetext.v3type43

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 43: its image, title and subtitle; a tap on the title hands the action of the title's suffix icon to the [listener]. */
class ZV3ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType43TitleClicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    val currentData: ListingSnippetData? get() = data

    init {
        title.setOnClickListener(ImageTextClickListener(this, 8))
    }
}
