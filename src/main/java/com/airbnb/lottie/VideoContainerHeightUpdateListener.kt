package com.airbnb.lottie

import android.animation.ValueAnimator
import com.application.zomato.tabbed.fragment.TabsFragment

/**
 * An app animator-update listener that R8 merged into this package; [type] selects the animation.
 * Type 2: the home tab's video container grows to the animated height.
 */
class VideoContainerHeightUpdateListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            2 -> {
                val container = (target as TabsFragment).videoContainer ?: return
                container.layoutParams?.let {
                    it.height = animation.animatedValue as Int
                    container.layoutParams = it
                }
            }
        }
    }
}
