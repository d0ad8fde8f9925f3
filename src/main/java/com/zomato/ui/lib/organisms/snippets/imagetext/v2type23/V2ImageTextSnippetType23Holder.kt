package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Image text snippet v2 type 23: its image, title and subtitle; a tap goes to the [interaction]. A view, though
 * named a holder: the crystal video click listener takes it as a `KeyEvent.Callback`.
 */
class V2ImageTextSnippetType23Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType23>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isImageClick: Boolean)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    val snippetData get() = data

    init {
        setOnClickListener(CrystalVideoSnippetClickListener(this, 3))
    }
}

class V2ImageTextSnippetDataType23 : ListingSnippetData()
