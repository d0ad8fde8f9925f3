/*
 * Sets the star rating bar's filled color from the observed Int; a null emission throws.
 */
package com.zomato.library.mediakit.reviews.writereview

internal class WriteReviewFragmentObserveViewElements20(
    private val fragment: WriteReviewFragment
) : (Int?) -> Unit {
    override fun invoke(color: Int?) {
        fragment.binding?.starRatingBar?.setFilledColor(color!!)
    }
}
