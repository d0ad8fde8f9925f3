/*
 * Uses one observed flag to both enable and show the submit button, then works out the info text's
 * visibility again.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View

internal class WriteReviewFragmentObserveViewElements17(
    private val fragment: WriteReviewFragment
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        fragment.binding?.submitButton?.isEnabled = enabled!!
        fragment.binding?.submitButton?.visibility = if (enabled!!) View.VISIBLE else View.GONE
        // The info text shows only when the view model's showInfoText is true and isLoading is not
        // true; a null isLoading counts as not loading.
        fragment.binding?.infoText?.visibility =
            if (fragment.viewModel?.showInfoText == true && fragment.viewModel?.isLoading?.value != true)
                View.VISIBLE
            else
                View.GONE
    }
}
