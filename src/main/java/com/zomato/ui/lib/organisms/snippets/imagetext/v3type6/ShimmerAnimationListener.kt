/*
 * Cleans up a snippet's shimmer when its animation ends or is cancelled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides [snippet]'s shimmer once its sweep ends or is cancelled. */
class ShimmerAnimationListener(private val snippet: V3ImageTextSnippetType6) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        snippet.shimmerView.visibility = View.GONE
        // Resetting the offset returns the shimmer to rest, so a later sweep starts from its home
        // position.
        snippet.shimmerView.translationX = 0f
    }

    /**
     * A cancel gets the same cleanup as an end.
     */
    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
}
