package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.Serializable

/**
 * One page of the restaurant photo carousel: a photo, or a video for the "media" types; [isTracked]
 * is set once its impression has been sent.
 */
class CarouselViewEntity(
    var type: String? = null,
    var photo: ZPhotoDetails? = null,
    var video: NetworkVideoData? = null
) : Serializable {
    var isTracked: Boolean = false
}
