/*
 * Tracks the end of an expand animation by detaching every listener and logging an
 * "ExpandToCollapse" transition against the menu repo's resId.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.ValueAnimator
import com.library.zomato.ordering.menucart.helpers.MenuTrackingHelper

class ExpandAnimatorListener(val valueAnimator: ValueAnimator, val fragment: MenuFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Clearing all listeners makes this end callback run once per attachment.
        valueAnimator.removeAllListeners()
        val resId = fragment.viewModel?.menuRepo?.resId
        MenuTrackingHelper.trackStateTransition(resId, "ExpandToCollapse")
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
