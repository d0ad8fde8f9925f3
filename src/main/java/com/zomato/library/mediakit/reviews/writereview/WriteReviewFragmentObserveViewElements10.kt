/*
 * Applies the observed visibility constant directly to the progress container; a null emission
 * throws at the non-null assertion.
 */
package com.zomato.library.mediakit.reviews.writereview

internal class WriteReviewFragmentObserveViewElements10(
    private val fragment: WriteReviewFragment
) : (Int?) -> Unit {
    override fun invoke(visibility: Int?) {
        fragment.binding?.progressContainer?.visibility = visibility!!
    }
}
