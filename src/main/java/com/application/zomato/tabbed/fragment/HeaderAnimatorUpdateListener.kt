/*
 * Animates the header into place: each frame moves containerLayout's top margin to the negated
 * animated value, recomputes the fragment's defaultTopMargin and applies it as the header top
 * margin.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class HeaderAnimatorUpdateListener(
    private val fragment: TabsFragment,
    private val startOffset: Int,
    private val endOffset: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val appBarOffset = animator.animatedValue as? Int
        fragment.containerLayout?.run {
            AtomicViewUtils.updateMargins(
                this,
                null,
                appBarOffset?.let { it * -1 },
                null,
                null,
                13
            )
        }
        fragment.containerLayout?.requestLayout()
        // Example: a start of 0, an end of 120 and a value of 40 give 80.
        fragment. defaultTopMargin = endOffset - (appBarOffset
            ?: 0) + startOffset
        fragment. setHeaderTopMargin(fragment. defaultTopMargin)
    }

}
