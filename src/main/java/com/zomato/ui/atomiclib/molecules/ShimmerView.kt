package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * A loading placeholder: it shows a skeleton layout (its own children, or the layout set with
 * [setShimmerLayout]) and, while shimmering, pulses it between full and faint.
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    /** Replaces the skeleton with the layout [layoutRes]. */
    fun setShimmerLayout(layoutRes: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    fun startShimmer() {
        if (animator?.isRunning == true) return
        animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, PULSE_ALPHA).apply {
            duration = PULSE_DURATION
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        animator = null
        alpha = 1f
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val PULSE_ALPHA = 0.4f
        const val PULSE_DURATION = 800L
    }
}
