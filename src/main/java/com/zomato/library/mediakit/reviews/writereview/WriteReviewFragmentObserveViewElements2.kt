/*
 * Writes the observed message into the subtitle text view; a null message sets the text to null.
 */
package com.zomato.library.mediakit.reviews.writereview

internal class WriteReviewFragmentObserveViewElements2(
    private val fragment: WriteReviewFragment
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.binding?.subtitleText?.text = message
    }
}
