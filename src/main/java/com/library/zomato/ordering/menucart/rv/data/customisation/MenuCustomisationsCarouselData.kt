package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The media carousel at the top of the item customisation page. It moves by itself only when
 * both [autoScrollCarousel] and [shouldScrollCarousel] are true; the page shown is kept across
 * refreshes.
 */
class MenuCustomisationsCarouselData(
    @SerializedName("auto_scroll") @Expose var autoScrollCarousel: Boolean? = null,
    @SerializedName("should_scroll") @Expose var shouldScrollCarousel: Boolean? = null
) : UniversalRvData, Serializable {

    private var currentPosition: Int = 0

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getCurrentPosition(): Int = currentPosition

    /** Lets the carousel move by itself again, or keeps it still ([shouldScrollCarousel]). */
    fun setAutoScrollEnabled(enabled: Boolean) {
        shouldScrollCarousel = enabled
    }
}
