/*
 * Refreshes the character counter whenever this observer fires, ignoring the emitted count and
 * reading both numbers from the view model, so a length of 42 with maximum 500 shows "42/500".
 */
package com.zomato.library.mediakit.reviews.writereview

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements8(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(count: Int?) {
        // Shows the current text length against the allowed maximum.
        fragment.binding?.charCountText?.text =
            fragment.viewModel?.let {
                "${it.reviewTextLength.value}/${it.maxReviewTextLength}"
            }
    }
}
