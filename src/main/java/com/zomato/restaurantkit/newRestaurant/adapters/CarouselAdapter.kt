package com.zomato.restaurantkit.newRestaurant.adapters

import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity

/**
 * The pages of a restaurant photo carousel ([items], [totalCount] photos of [restaurantId]) and
 * the listeners of taps, page changes and impressions on them.
 */
class CarouselAdapter(
    @JvmField val items: ArrayList<CarouselViewEntity>,
    @JvmField var totalCount: Int,
    @JvmField var restaurantId: Int,
    @JvmField val layoutConfig: Any?,
    @JvmField val mediaConfig: Any?,
    @JvmField val trackingData: Any?,
    @JvmField val viewConfig: Any?
) {
    @JvmField var displayConfig: Any? = null
    @JvmField var itemClickListener: ItemClickListener? = null
    @JvmField var pageChangeListener: PageChangeListener? = null
    @JvmField var itemTrackListener: ItemTrackListener? = null

    /** Called after [items] changed in place; the pages are read from [items] on each show. */
    fun onItemsUpdated() {
    }

    /** Told of the page tapped. */
    interface ItemClickListener {
        fun onItemClicked(pos: Int)
    }

    /** Told of the page shown. */
    interface PageChangeListener {
        fun setCurrentPosition(pos: Int)
    }

    /** Told of each page seen, to send its impression. */
    interface ItemTrackListener {
        fun trackImpression(position: Int)
    }
}
