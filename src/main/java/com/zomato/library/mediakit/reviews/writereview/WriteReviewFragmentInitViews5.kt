/*
 * Forwards each key event code to the view model and always reports the event as handled by
 * returning true.
 */
package com.zomato.library.mediakit.reviews.writereview

internal class WriteReviewFragmentInitViews5(
    private val fragment: WriteReviewFragment
) : (Int) -> Boolean {
    override fun invoke(keyEvent: Int): Boolean {
        fragment.viewModel?.handleKeyEvent(keyEvent)
        return true
    }
}
