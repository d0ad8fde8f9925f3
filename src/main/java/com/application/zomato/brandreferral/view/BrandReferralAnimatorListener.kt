package com.application.zomato.brandreferral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Once the body has grown, its rows are shown from the top. */
class BrandReferralAnimatorListener(private val fragment: BrandReferralFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.onItemsUpdated()
        fragment.onLayoutUpdated()
    }
}
