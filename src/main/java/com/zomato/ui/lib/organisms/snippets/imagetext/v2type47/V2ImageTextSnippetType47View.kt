/*
 * A single type 47 card. ImageTitleSubtitleView draws its image, title and subtitle, and every
 * setData installs a new click listener built from the data just bound and this view, so the
 * listener always holds the latest item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

/** A card of image text snippet v2 type 47 (image, title, subtitle); a tap goes to the [interaction]. */
class V2ImageTextSnippetType47View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType2>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        super.setData(data)
        // This runs after super.setData and also runs for null data, so the view always has a
        // listener after a bind.
        setOnClickListener(DispatchingClickListener(16, data, this))
    }
}
