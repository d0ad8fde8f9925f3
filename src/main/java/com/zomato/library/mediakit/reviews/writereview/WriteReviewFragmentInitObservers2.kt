/*
 * Renders an observed toast section into the toast snippet view through the fragment's
 * bindToastSnippet. It does nothing when the fragment has no context.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData

internal class WriteReviewFragmentInitObservers2(
    private val fragment: WriteReviewFragment
) : (ReviewToastSectionItemData?) -> Unit {
    override fun invoke(toastItemData: ReviewToastSectionItemData?) {
        // With no context the fragment is not attached to its host, so the view update is skipped.
        if (fragment.context == null) {
            return
        }

        fragment.binding?.toastSnippet?.let { toastTextView ->
            fragment.bindToastSnippet(toastTextView, toastItemData!!)
        }
    }
}
