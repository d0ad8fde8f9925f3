package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Order history snippet type 1: an order's image, title and subtitle; a tap hands the order's data to the [listener]. */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onOrderHistoryType1SnippetClicked(data: ListingSnippetData?)
    }

    var listener: Interaction? = null

    val currentData: ListingSnippetData? get() = data

    init {
        setOnClickListener(ImageTextClickListener(this, 13))
    }
}
