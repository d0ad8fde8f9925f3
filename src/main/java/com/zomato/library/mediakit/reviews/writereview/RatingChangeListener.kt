package com.zomato.library.mediakit.reviews.writereview

import com.zomato.library.mediakit.reviews.writereview.view.ReviewRatingBar

/**
 * Hears the star taps of the write-review page: the picked rating goes into the draft and the
 * rating live data, and the submit state follows it.
 */
class RatingChangeListener(
    private val fragment: WriteReviewFragment,
) : ReviewRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(rating: Int) {
        val viewModel = fragment.viewModel ?: return
        viewModel.draftState?.rating = rating.toFloat()
        viewModel.rating.value = rating
        viewModel.updateSubmitState()
    }
}
