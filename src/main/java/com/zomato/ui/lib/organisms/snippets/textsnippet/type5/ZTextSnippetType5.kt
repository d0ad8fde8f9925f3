package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Text snippet type 5: its title and subtitle; a tap hands its click action, when it has one, to the [listener]. */
class ZTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTextSnippetType5Clicked(clickAction: ActionItemData)
    }

    var listener: Interaction? = null

    val currentData: ListingSnippetData? get() = data

    init {
        setOnClickListener(ImageTextClickListener(this, 17))
    }
}
