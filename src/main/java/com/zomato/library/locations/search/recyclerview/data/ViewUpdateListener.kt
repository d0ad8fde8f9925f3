package com.zomato.library.locations.search.recyclerview.data

import android.animation.ValueAnimator
import com.zomato.ui.lib.atom.ZUnlockButton

/** An animator's update listener of kind [kind] for [target]; kind 1 gives a [ZUnlockButton]'s slider the animated width. */
class ViewUpdateListener(private val target: Any?, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 1) {
            val slider = (target as ZUnlockButton).binding.slider
            slider.layoutParams = slider.layoutParams.apply { width = animation.animatedValue as Int }
        }
    }
}
