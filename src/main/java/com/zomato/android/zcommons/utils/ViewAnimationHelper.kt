package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Press feedback: the view shrinks to a scale, springs past its size by an overshoot, dips by an
 * undershoot and settles at full size. [listener] hears the end of each animation.
 */
class ViewAnimationHelper(private val listener: Animator.AnimatorListener?) {

    fun animate(view: View?, scale: Float, overshoot: Float, undershoot: Float) =
        animateScale(view, DEFAULT_DURATION, scale, overshoot, undershoot)

    fun animateScale(view: View?, duration: Long, scale: Float, overshoot: Float, undershoot: Float): ObjectAnimator? {
        view ?: return null
        val values = floatArrayOf(1f, scale, 1f + overshoot, 1f - undershoot, 1f)
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *values),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *values)
        ).apply {
            this.duration = duration
            listener?.let { addListener(it) }
            start()
        }
    }

    companion object {
        const val DEFAULT_DURATION = 300L

        private val shared by lazy { ViewAnimationHelper(null) }

        @JvmStatic
        fun getInstance(): ViewAnimationHelper = shared
    }
}
