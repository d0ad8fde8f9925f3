package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * A menu item whose images page through [carouselPager]; each move of the page is
 * reported to [onPositionChanged].
 */
class MenuCarouselItemViewHolder(
    itemView: View,
    val carouselPager: ViewPager,
    private val onPositionChanged: (Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /** The item's page position. */
    class ItemData(var carouselCurrentPosition: Int = 0)

    var itemData: ItemData? = null
    var carouselItems: List<Any?> = emptyList()

    /** Reports the stored page position. */
    fun onCarouselPositionChanged() = onPositionChanged(itemData?.carouselCurrentPosition ?: 0)
}
