package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Image text snippet v2 type 69: its image, title and subtitle; a tap goes to the [interaction]. */
class V2ImageTextSnippetType69(
    context: Context,
    val interaction: Interaction
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType69>(context, null, 0) {

    interface Interaction {
        fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    }

    val currentData get() = data

    init {
        setOnClickListener(SnippetClickListener(this, 9))
    }
}

class V2ImageTextSnippetDataType69 : ListingSnippetData()
