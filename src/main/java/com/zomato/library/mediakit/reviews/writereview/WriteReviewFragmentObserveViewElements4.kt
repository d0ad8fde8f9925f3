/*
 * Sets the subtitle text to each emitted string, null included, doing nothing while the binding or
 * subtitle view is missing.
 */
package com.zomato.library.mediakit.reviews.writereview

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements4(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(title: String?) {
        fragment.binding?.subtitleText?.setText(title)
    }
}
