/*
 * Puts the observed text into the rating text view.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View

internal class WriteReviewFragmentObserveViewElements11(
    private val fragment: WriteReviewFragment
) : (String?) -> Unit {
    override fun invoke(errorText: String?) {
        fragment.binding?.ratingText?.text = errorText
        // Visibility follows the view model's ratingLabel value, not the emitted text, so an empty
        // or null ratingLabel hides the view even when text was just set.
        fragment.binding?.ratingText?.visibility =
            if (fragment.viewModel?.ratingLabel?.value.isNullOrEmpty().not())
                View.VISIBLE
            else
                View.GONE
    }
}
