package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

/**
 * A carousel of promos on the menu ([carouselData]); its pager loops, so [currentPosition] keeps
 * growing and is taken modulo the number of promos. A tapped promo goes to [promoListener].
 */
class PromoCarouselViewHolder(itemView: View, val promoListener: PromoListener?) : RecyclerView.ViewHolder(itemView) {

    /** The menu page: told which promo of the carousel was tapped. */
    interface PromoListener {
        fun onPromoClicked(data: UniversalRvData)
    }

    var carouselData: ZViewPagerV2Data? = null

    /** The pager's adapter, whose pages are the promos. */
    var carouselAdapter: PromoCarouselAdapter? = null

    var currentPosition = 0

    /** [currentPosition] under the name the auto-scroll runnable uses. */
    var currentPage: Int
        get() = currentPosition
        set(value) {
            currentPosition = value
        }

    /** The carousel's pager in the item view. */
    val viewPager: ViewPager?
        get() = itemView.findViewById(R.id.view_pager)

    /** The carousel stops scrolling by itself. */
    fun stopAutoScroll() {
        carouselData?.enableAutoScroll = false
    }

    /** A tapped carousel no longer scrolls by itself. */
    fun handlePromoClick() {
        carouselData?.enableAutoScroll = false
    }
}
