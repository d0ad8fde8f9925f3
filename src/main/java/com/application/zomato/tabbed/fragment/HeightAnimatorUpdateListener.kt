/*
 * On each frame of an integer ValueAnimator, sets the view's height to the animated value. It also
 * grows the fragment's banner Lottie container toward targetHeight, keeping it heightStep ahead of
 * the view.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View
import kotlin.math.min

class HeightAnimatorUpdateListener(
    val targetHeight: Int,
    val heightStep: Int,
    val view: View,
    val fragment: TabsFragment
) : android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(a: ValueAnimator) {
        val animatedValue = a.animatedValue as Int
        view.layoutParams?.height = animatedValue
        view.requestLayout()
        val bannerLottieContainerHeight =
            if (fragment.bannerLottieContainer != null && fragment.bannerLottieContainer?.layoutParams != null)
                fragment.bannerLottieContainer?.layoutParams?.height
            else 0
        // A missing container or layoutParams counts as height 0. Example: with target 300 and
        // step 40, a value of 200 gives 240, a value of 280 is capped at 300, and from then on
        // nothing changes.
        if (bannerLottieContainerHeight!! < targetHeight){
            fragment.bannerLottieContainer?.layoutParams?.height = min(
                targetHeight,
                (animatedValue + heightStep)
            )
            fragment.bannerLottieContainer?.requestLayout()
        }
    }
}
