/*
 * Sets the header title to each emitted string, null included, doing nothing while the binding or
 * title view is missing.
 */
package com.zomato.library.mediakit.reviews.writereview

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements3(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(text: String?) {
        fragment.binding?.headerTitle?.setText(text)
    }
}
