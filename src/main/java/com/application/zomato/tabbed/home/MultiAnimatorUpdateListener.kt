/*
 * Feeds each frame's animated value to one of several unrelated targets, with kind choosing the
 * branch. Kind 0 fades the floating container, 1 slides an aero bar view, 2 changes a bottom
 * sheet's peek height, and any other kind offsets a pager indicator.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.aerobar.V2AeroBarItemViewWrapper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

/**
 * target must have the type its kind expects, or the cast throws on the first frame.
 */
class MultiAnimatorUpdateListener(val target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val observer = target as HomePipLifecycleObserver
                val binding = observer.activity.getBinding()
                val alpha = animation.animatedValue as Float
                binding.floatingPipContainer.alpha = alpha
                observer.activity.getBinding().floatingPipContainer.requestLayout()
            }
            1 -> {
                val view = target as V2AeroBarItemViewWrapper?
                val translation = animation.animatedValue as? Float
                // A non-Float value is ignored, so the view keeps its last translation.
                if (translation != null) {
                    view?.translationY = translation
                }
            }
            2 -> {
                val behavior = target as BottomSheetBehavior<*>
                behavior.setPeekHeight(animation.animatedValue as Int, false)
            }
            else -> {
                val indicator = target as OverflowPagerIndicator
                indicator.animatedOffset = animation.animatedValue as Int
                indicator.invalidate()
            }
        }
    }
}
