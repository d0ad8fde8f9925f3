package com.zomato.zdatakit.interfaces

import com.zomato.zdatakit.restaurantModals.Review

/** A listener of a review row that is told which review was tapped. */
interface ReviewClickListener {
    fun onReviewClicked(review: Review?)
}
