package com.zomato.library.mediakit.reviews.writereview

import com.zomato.android.zcommons.nocontentview.NoContentView

import kotlin.jvm.internal.Lambda

/**
 * Toggles the no-content view with NoContentView.toggleVisibility using the emitted offline flag;
 * a null flag throws only when that view exists.
 */
internal class WriteReviewFragmentObserveViewElements28(
    private val fragment: WriteReviewFragment
) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(isOffline: Boolean?) {
        fragment.binding?.noContentView?.let { NoContentView.toggleVisibility(it, isOffline!!) }
    }
}
