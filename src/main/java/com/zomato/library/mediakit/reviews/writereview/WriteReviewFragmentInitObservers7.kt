/*
 * Shows a short toast with the limit_exceeded message each time the observed event fires. The
 * toast is skipped when there is no activity, or when the activity is finishing or destroyed.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

internal class WriteReviewFragmentInitObservers7(
    private val fragment: WriteReviewFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.activity?.let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                // This leaves only the let block; nothing follows it in invoke, so the event is
                // dropped.
                return@let
            }
            Toast.makeText(
                fragment.context,
                ResourceUtils.getFormattedString(R.string.limit_exceeded, 10),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }
}
