/*
 * Sets the submit button label from the view model's submitButtonText, falling back to the submit
 * review string resource when that value is null.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

internal class WriteReviewFragmentObserveViewElements18(
    private val fragment: WriteReviewFragment
) : (String?) -> Unit {
    override fun invoke(submitText: String?) {
        // If the view model is null, let yields null and the button text is set to null.
        fragment.binding?.submitButton?.text = fragment.viewModel?.let {
            it.submitButtonText.value ?: ResourceUtils.getString(R.string.submit__review)
        }
    }
}
