/*
 * Stores each emitted user tag, or null, as the review edit text's view tag, doing nothing while
 * the binding or edit text is missing.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.library.mediakit.model.UserTag

import kotlin.jvm.internal.Lambda

internal class WriteReviewFragmentObserveViewElements21(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<UserTag?, Unit> {
    override fun invoke(userTag: UserTag?) {
        fragment.binding?.reviewEditText?.tag = userTag
    }
}
