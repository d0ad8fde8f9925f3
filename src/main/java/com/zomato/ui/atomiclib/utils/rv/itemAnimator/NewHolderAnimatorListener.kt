/*
 * Passes the start and end of the new row's fade-in during a change to ZBaseItemAnimator, with
 * false marking the new side.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** Follows the fade-in of the new row of a change. */
class NewHolderAnimatorListener(
    private val animator: ZBaseItemAnimator,
    private val changeInfo: ZBaseItemAnimator.ChangeInfo,
    private val animation: ViewPropertyAnimator,
    private val view: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(a: Animator) = animator.dispatchChangeStarting(changeInfo.newHolder, false)

    /**
     * newHolder is read when the fade ends, so a holder already finished by endAnimation arrives
     * as null.
     */
    override fun onAnimationEnd(a: Animator) = animator.onChangeEnded(changeInfo.newHolder, view, animation, false)
}
