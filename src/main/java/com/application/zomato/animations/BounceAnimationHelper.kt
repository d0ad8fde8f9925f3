package com.application.zomato.animations

import android.view.View

/**
 * Owner of a press-bounce animation: the shrink/spring listeners report its stages to [listener].
 */
class BounceAnimationHelper(@JvmField val listener: Callback?) {

    interface Callback {
        fun onAnimationStarted(view: View)
        fun onAnimationEnded()
        fun onSpringSettled()
    }
}

/** The name the QR screen uses for the same helper. */
typealias ScaleAnimationHelper = BounceAnimationHelper
