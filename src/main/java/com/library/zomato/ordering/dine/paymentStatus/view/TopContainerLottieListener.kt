package com.library.zomato.ordering.dine.paymentStatus.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The animation over [fragment]'s top container leaves once it has played. */
class TopContainerLottieListener(val fragment: DinePaymentStatusFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.view == null) return
        fragment.topContainerLottieView.visibility = View.GONE
    }
}
