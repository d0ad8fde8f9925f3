package com.zomato.ui.android.restaurantCarousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener

/**
 * The view of a restaurant's photo carousel; [carouselVideoInteraction] is the screen that opens
 * a carousel video full screen.
 */
class RestaurantCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var carouselVideoInteraction: VideoEventListener? = null
}
