/*
 * Relays the lifecycle of one row's move to ZBaseItemAnimator through either the framework
 * Animator callbacks or the androidx ViewPropertyAnimatorListener ones, and both sets do the same.
 * A start dispatches move-starting. A cancel only puts the view's translation back. The end that
 * follows dispatches the finish, drops the holder from moveAnimations and may end the whole run.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the move of one row: tells the animator when it starts and ends; a cancelled move puts
 * the view back in place.
 */
class MoveAnimationListener(
    private val animator: ZBaseItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter(), ViewPropertyAnimatorListener {

    /**
     * The holder's own item view is the view whose translation is reset.
     */
    constructor(animator: ZBaseItemAnimator, holder: RecyclerView.ViewHolder, deltaX: Int, deltaY: Int, animation: ViewPropertyAnimator) :
        this(animator, holder, deltaX, holder.itemView, deltaY, animation)

    private var canceled = false

    override fun onAnimationStart(a: Animator) = animator.dispatchMoveStarting(holder)

    override fun onAnimationCancel(a: Animator) {
        canceled = true
        // With canceled true, onMoveEnded only clears the translation on the axes that moved;
        // Android's Animator still calls onAnimationEnd afterwards, and that call finishes the
        // move.
        animator.onMoveEnded(holder, view, animation, true, deltaX, deltaY)
    }

    override fun onAnimationEnd(a: Animator) {
        animator.onMoveEnded(holder, view, animation, false, deltaX, deltaY)
    }

    /** For a move started through [ViewPropertyAnimatorCompat], which drives the row view's own animator. */
    constructor(animator: ZBaseItemAnimator, holder: RecyclerView.ViewHolder, deltaX: Int, deltaY: Int, animation: ViewPropertyAnimatorCompat) :
        this(animator, holder, deltaX, holder.itemView, deltaY, holder.itemView.animate())

    override fun onAnimationStart(view: View) = animator.dispatchMoveStarting(holder)

    override fun onAnimationCancel(view: View) {
        canceled = true
        // this.view, not the callback's parameter of the same name, is the view fixed at
        // construction.
        animator.onMoveEnded(holder, this.view, animation, true, deltaX, deltaY)
    }

    override fun onAnimationEnd(view: View) {
        animator.onMoveEnded(holder, this.view, animation, false, deltaX, deltaY)
    }
}
