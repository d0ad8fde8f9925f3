package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Tells [activity] when its card has finished growing on its reveal. */
class ScratchCardAnimatorListener(private val activity: DetailedScratchCardActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!activity.isFinishing && !activity.isDestroyed) activity.onCardScaled()
    }
}

/** The same listener, under the name the second scratch card page uses. */
typealias CardScaleAnimationListener = ScratchCardAnimatorListener
