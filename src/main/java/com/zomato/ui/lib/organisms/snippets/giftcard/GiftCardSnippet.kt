/*
 * A gift card row built on the shared image-title-subtitle view. Its taps go to a click listener
 * that gets this view and a numeric kind. The screen sets interaction after construction.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A gift card's row: its image, title and subtitle; a tap opens its transactions through the [interaction]. */
class GiftCardSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<GiftCardSnippetData>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onGiftCardsTransactionClicked(data: GiftCardSnippetData?)
    }

    var interaction: Interaction? = null

    init {
        // The listener is set once, here; a later setOnClickListener call on this view would
        // replace it.
        setOnClickListener(SnippetClickListener(this, 3))
    }
}

class GiftCardSnippetData : ListingSnippetData()
