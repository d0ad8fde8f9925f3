package com.zomato.ui.lib.utils

import android.view.View

/** A press animation; the view shrinks to a scale and springs back, then [onEnd] runs. */
class ClickAnimationHelper(private val onEnd: Runnable?) {

    /** Shrinks [view] to [scale] over [pressSeconds] and back to full size over [releaseSeconds]. */
    fun animateClick(view: View?, scale: Float, pressSeconds: Float, releaseSeconds: Float) {
        view ?: return
        view.animate().scaleX(scale).scaleY(scale).setDuration((pressSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((releaseSeconds * 1000).toLong()).withEndAction { onEnd?.run() }
        }
    }
}
