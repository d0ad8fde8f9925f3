package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View

/**
 * Small attention animations of the snippets.
 */
object AnimationUtility {

    /** Shakes [view] sideways, to show that a tap on it can't be done or that it holds an error. */
    @JvmStatic
    fun animateView(view: View) {
        val shift = view.resources.displayMetrics.density * SHAKE_DP
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, shift, -shift, shift, -shift, shift / 2, -shift / 2, 0f)
            .setDuration(SHAKE_DURATION)
            .start()
    }

    /** The same shake under the name the location search bar calls it by. */
    object AnimationHelper {
        @JvmStatic
        fun animateView(view: View) = AnimationUtility.animateView(view)
    }

    private const val SHAKE_DP = 8f
    private const val SHAKE_DURATION = 400L
}
