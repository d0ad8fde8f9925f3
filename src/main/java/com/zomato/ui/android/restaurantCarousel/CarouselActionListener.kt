package com.zomato.ui.android.restaurantCarousel

import android.os.Bundle

/** What the restaurant photo carousel asks its host: open a tapped photo, open all photos. */
interface CarouselActionListener {

    /** [bundle] holds the tapped "Position" and the carousel's "PhotosList". */
    fun onPhotoClicked(bundle: Bundle)

    fun onSeeAllPhotos()
}
