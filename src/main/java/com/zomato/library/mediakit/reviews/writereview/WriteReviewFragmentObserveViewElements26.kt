/*
 * Applies the emitted visibility to the secondary image-text snippet; a null value throws
 * NullPointerException once that view exists.
 */
package com.zomato.library.mediakit.reviews.writereview

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements26(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(visibility: Int?) {
        fragment.binding?.secondaryImageTextSnippet?.visibility = visibility!!
    }
}
