package com.application.zomato.tabbed.home

import android.animation.Animator

/**
 * The listener of a home screen view's slide-up show animation (the counterpart of
 * [HideAnimationListener]), held for [activity]. Nothing in the app shows a step at the
 * animation's start, end, cancel or repeat, so it takes none.
 */
class SlideUpAnimatorListener(
    val activity: HomeActivity
) : Animator.AnimatorListener {
    override fun onAnimationStart(a: Animator) = Unit

    override fun onAnimationEnd(a: Animator) = Unit

    override fun onAnimationCancel(a: Animator) = Unit

    override fun onAnimationRepeat(a: Animator) = Unit
}
