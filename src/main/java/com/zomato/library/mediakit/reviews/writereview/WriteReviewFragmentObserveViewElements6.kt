/*
 * Sets the review edit text's hint to each emitted string, null included, doing nothing while the
 * binding or edit text is missing.
 */
package com.zomato.library.mediakit.reviews.writereview

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements6(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(hint: String?) {
        fragment.binding?.reviewEditText?.setHint(hint)
    }
}
