package com.zomato.restaurantkit.newRestaurant

import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselActionListener
import com.zomato.ui.android.restaurantCarousel.CarouselData

/** Marks each page of [adapter] seen once, for a carousel bound to [data] and hosted by [callback]. */
class CarouselViewListener(
    @JvmField val data: CarouselData,
    @JvmField val adapter: CarouselAdapter,
    @JvmField val callback: CarouselActionListener
) : CarouselAdapter.ItemTrackListener {
    override fun trackImpression(position: Int) {
        adapter.items.getOrNull(position)?.isTracked = true
    }
}
