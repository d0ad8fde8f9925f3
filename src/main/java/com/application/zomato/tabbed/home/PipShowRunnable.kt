/*
 * Brings the picture-in-picture view back by clearing the dismissed flag, then making the view
 * visible at zero alpha. It then slides in from minus its width to the page side spacing while
 * fading in, both over 500 ms. The fade's listener receives onEnd and hideOnEnd and handles the
 * end of the animation.
 */
package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

class PipShowRunnable(
    val observer: HomePipLifecycleObserver,
    val view: View,
    val onEnd: () -> Unit,
    val hideOnEnd: Boolean
) : Runnable {
    override fun run() {
        observer.run {
            isPipDismissed = false
            view.run {
                // Alpha is set to 0 before the view becomes visible, so it does not flash at full
                // opacity.
                alpha = 0f
                visibility = View.VISIBLE
                val w = if (width > 0) {
                    width
                } else {
                    val lw = layoutParams.width
                    if (lw > 0) lw else 0
                }
                // A view 200 wide animates from -200 to the spacing offset; with no usable width
                // it starts from 0.
                ValueAnimator.ofInt(-w, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)).apply {
                    duration = 500L
                    addUpdateListener(PipShowPositionUpdateListener(observer, 0))
                }.start()
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                    duration = 500L
                    addUpdateListener(MultiAnimatorUpdateListener(observer, 0))
                    addListener(PipShowAnimatorListener(onEnd, hideOnEnd, observer))
                }.start()
            }
        }
    }
}
