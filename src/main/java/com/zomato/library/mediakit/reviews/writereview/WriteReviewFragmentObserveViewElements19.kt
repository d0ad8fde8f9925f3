/*
 * Sends the same observed Int to the star bar's rating and to the rating text's color.
 */
package com.zomato.library.mediakit.reviews.writereview

internal class WriteReviewFragmentObserveViewElements19(
    private val fragment: WriteReviewFragment
) : (Int?) -> Unit {
    override fun invoke(color: Int?) {
        fragment.binding?.starRatingBar?.rating = color!!
        fragment.binding?.ratingText?.setTextColor(color!!)
    }
}
