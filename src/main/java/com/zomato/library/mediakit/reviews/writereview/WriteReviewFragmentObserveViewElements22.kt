/*
 * Passes each emitted draft, possibly null, to the review edit text's setReviewText, doing nothing
 * while the binding or edit text is missing.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.library.mediakit.model.Draft

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements22(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<Draft?, Unit> {
    override fun invoke(draft: Draft?) {
        fragment.binding?.reviewEditText?.setReviewText(draft)
    }
}
