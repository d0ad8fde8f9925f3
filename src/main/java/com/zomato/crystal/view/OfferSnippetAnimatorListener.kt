package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** End of an offer snippet's fade-out: the snippet goes and [onEnd], if any, runs. */
class OfferSnippetAnimatorListener(private val view: View, private val onEnd: Runnable?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        onEnd?.run()
    }
}
