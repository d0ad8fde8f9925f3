package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/** A page of a restaurant card's carousel ([carouselData]); a tap on it stops the carousel's auto-scroll. */
class CarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var carouselData: ZCarouselGalleryRvData? = null

    init {
        setOnClickListener(SnippetClickDispatcher(this, 18))
    }

    /** Turns the auto-scroll of the carousel this page is in on or off. */
    fun setAutoScroll(autoScroll: Boolean) {
        carouselData?.shouldAutoScroll = autoScroll
    }
}
