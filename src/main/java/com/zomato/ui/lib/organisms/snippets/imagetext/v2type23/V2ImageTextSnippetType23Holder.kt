package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/**
 * Image text snippet v2 type 23: its image, title and subtitle. A tap on a snippet whose image can expand toggles
 * the image between expanded and collapsed (hidden); on another snippet it goes to the [interaction]. A view, though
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
        setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun setData(data: V2ImageTextSnippetDataType23?) {
        super.setData(data)
        if (data?.imageData?.shouldExpand == true && data.imageData?.isExpanded != true) collapseImage(false)
    }

    /** Shows the image; every caller shows it at once ([animate] false). */
    fun expandImage(animate: Boolean) {
        image.visibility = View.VISIBLE
    }

    /** Hides the image; every caller hides it at once ([animate] false). */
    fun collapseImage(animate: Boolean) {
        image.visibility = View.GONE
    }
}

class V2ImageTextSnippetDataType23 : ListingSnippetData()
