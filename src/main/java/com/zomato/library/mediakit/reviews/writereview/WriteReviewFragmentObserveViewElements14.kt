/*
 * Shows or hides both the photos container and the root of the included photos layout from one
 * observed flag, so the two always change together.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View

internal class WriteReviewFragmentObserveViewElements14(
    private val fragment: WriteReviewFragment
) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        fragment.binding?.photosContainer?.visibility = if (visible!!) View.VISIBLE else View.GONE
        fragment.binding?.photosLayout?.root?.visibility = if (visible!!) View.VISIBLE else View.GONE
    }
}
