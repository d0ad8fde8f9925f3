/*
 * Once the full-page confetti animation has ended, the listener sets the fragment's confetti view
 * to GONE so it stops covering the page.
 */
package com.library.zomato.ordering.postordercart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides [fragment]'s full-page confetti once it has played. */
class ConfettiAnimatorListener(private val fragment: POCFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.fullPageConfettiView.visibility = View.GONE
    }
}
