package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v3 type 67: its image, title and subtitle; a tap hands its click action to the [listener]. */
class V3ImageTextSnippetType67 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType67Click(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    val currentData: ListingSnippetData? get() = data

    init {
        setOnClickListener(ImageTextClickListener(this, 9))
    }
}
