package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.restaurantModals.Review

/** A review row of a feed list; a tap on the row goes to [interaction] with its review. */
class FeedReviewItemViewModel(val interaction: Interaction?) {

    interface Interaction {
        fun onReviewClicked(review: Review?)
    }
}
