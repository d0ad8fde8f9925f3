package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Pulses its content between full and faint, for a set duration per pulse and number of repeats
 * (infinite by default), once [startShimmerAnimation] is called.
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animationDuration = 1000L
    private var repeatCount = ValueAnimator.INFINITE
    private var animator: ObjectAnimator? = null

    fun setShimmerAnimationDuration(duration: Int) {
        animationDuration = duration.toLong()
    }

    fun setShimmerAnimationRepeatCount(count: Int) {
        repeatCount = count
    }

    fun startShimmerAnimation() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f, 1f).apply {
            duration = animationDuration
            repeatCount = this@ShimmerLayout.repeatCount
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        alpha = 1f
        super.onDetachedFromWindow()
    }
}
