/*
 * Relays the grow-in of an added row to its animator and, when it ends, puts the holder through
 * the same finish steps as ZBaseItemAnimator's own add animation.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/** Follows the grow-in of an added row: at the end the view is whole and no longer transient. */
class SqueezeAnimatorListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(a: Animator) = animator.dispatchAddStarting(holder)

    /**
     * Snaps the view to full size and opacity; the end callback that follows still finishes the
     * add.
     */
    override fun onAnimationCancel(a: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        // RecyclerView does not recycle a view that has transient state, so the flag is cleared
        // once the row is done.
        view.setHasTransientState(false)
        animator.dispatchAddFinished(holder)
        animator.addAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
