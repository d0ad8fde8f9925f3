package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction

/**
 * Image text snippet v2 type 52: its image, title and subtitle; a tap on the snippet hands its click
 * action to the [interaction], and a tap on its image counts as a tap on the snippet.
 */
class V2ImageTextSnippetType52 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ListingSnippetData>(context, attrs, defStyleAttr) {

    var interaction: ListingSnippetInteraction? = null

    init {
        setOnClickListener { interaction?.onListingSnippetClicked(data?.clickAction) }
        image.setOnClickListener(ImageTextClickListener(this, 4))
    }
}
