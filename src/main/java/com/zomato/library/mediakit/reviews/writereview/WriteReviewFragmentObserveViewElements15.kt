/*
 * Switches the tags header between VISIBLE and GONE from the observed flag; GONE also removes it
 * from layout.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View

internal class WriteReviewFragmentObserveViewElements15(
    private val fragment: WriteReviewFragment
) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        fragment.binding?.tagsHeader?.visibility = if (visible!!) View.VISIBLE else View.GONE
    }
}
