/*
 * Sets the section subtitle to each emitted string, null included, doing nothing while the binding
 * or subtitle view is missing.
 */
package com.zomato.library.mediakit.reviews.writereview

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements9(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(hint: String?) {
        fragment.binding?.sectionSubtitle?.setText(hint)
    }
}
