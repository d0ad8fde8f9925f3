/*
 * Shows the observed title in the hosting WriteReviewActivity's toolbar and in the fragment's
 * title text, unless the activity is finishing.
 */
package com.zomato.library.mediakit.reviews.writereview

internal class WriteReviewFragmentObserveViewElements1(
    private val fragment: WriteReviewFragment
) : (String?) -> Unit {
    override fun invoke(title: String?) {
        if (fragment.activity != null && fragment.activity?.isFinishing == true) {
            // The activity is finishing.
            return
        }
        (fragment.activity as? WriteReviewActivity)?.setToolbarTitle(title)
        // This is set even when the host is another activity type, because the safe cast above
        // only guards the toolbar call.
        fragment.binding?.titleText?.text = title
    }
}
