/*
 * On each page selection, stores the position in the holder's adapter and reports the data and
 * position to its interaction, skipping whichever is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.viewpager.widget.ViewPager

class ImageCarouselPageListener(val carouselHolder: ImageCarouselViewHolder) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        carouselHolder.adapter?.selectedPosition = position

        carouselHolder.interaction?.onImageChanged(carouselHolder.data, position)
    }
}
