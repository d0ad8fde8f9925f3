package com.zomato.library.mediakit.reviews.writereview

import android.view.View

import kotlin.jvm.internal.Lambda

/**
 * Shows or hides the content layout, bottom layout and bottom divider together: true makes all
 * three VISIBLE and false makes them GONE, while null throws NullPointerException for any bound
 * view.
 */
internal class WriteReviewFragmentObserveViewElements27(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(isContentVisible: Boolean?) {
        fragment.binding?.contentLayout?.visibility = if (isContentVisible!!) View.VISIBLE else View.GONE
        fragment.binding?.bottomLayout?.visibility = if (isContentVisible!!) View.VISIBLE else View.GONE
        fragment.binding?.bottomDivider?.visibility = if (isContentVisible!!) View.VISIBLE else View.GONE
    }
}
