package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator

/**
 * Grows the referral page body with the animated height, never past [screenHeight] less
 * the fragment's height offset.
 */
class BrandReferralUpdateListener(
    private val screenHeight: Int,
    private val fragment: BrandReferralFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = (animation.animatedValue as Int).coerceAtMost(screenHeight - fragment.heightOffset)
        fragment.fullHeightView?.layoutParams?.height = height
        fragment.backgroundView?.layoutParams?.height = height
        fragment.contentView?.layoutParams?.height = height
        fragment.contentView?.requestLayout()
    }
}
