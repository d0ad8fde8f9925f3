package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

/**
 * Ready-made animators of views: fades (alpha), scales, slides (translationY) and height
 * changes. None is started; callers add listeners and start them.
 */
class AnimatorUtil {

    companion object {
        private const val DEFAULT_DURATION = 300L

        /** Fades [view] in from its current alpha to 1, making it visible as it starts. */
        @JvmStatic
        fun fadeIn(view: View, duration: Long): ObjectAnimator =
            alpha(view, duration, view.alpha, 1f).showOnStart(view)

        /** Fades [view] out from its current alpha to 0. */
        @JvmStatic
        fun fadeOut(view: View, duration: Long): ObjectAnimator = alpha(view, duration, view.alpha, 0f)

        /** Fades [view] in from 0 to 1, making it visible as it starts. */
        @JvmStatic
        fun getFadeInAnimator(view: View, duration: Long): ObjectAnimator =
            alpha(view, duration, 0f, 1f).showOnStart(view)

        @JvmStatic
        fun getFadeAnimator(view: View): ObjectAnimator = getFadeInAnimator(view, DEFAULT_DURATION)

        /** Fades [view] in (to 1) when [fadeIn], else out (to 0). */
        @JvmStatic
        fun fadeAnimator(view: View, duration: Long, fadeIn: Boolean): ObjectAnimator =
            if (fadeIn) fadeIn(view, duration) else fadeOut(view, duration)

        /** Fades [view] from [from] to [to]. */
        @JvmStatic
        fun createViewAnimator(view: View, duration: Long, from: Float, to: Float): ObjectAnimator =
            alpha(view, duration, from, to)

        /** Brings [view] from faded out (alpha 0) to fully shown. */
        @JvmStatic
        fun setFadeOut(view: View, duration: Long): ObjectAnimator = getFadeInAnimator(view, duration)

        /** Fades [view] in from 0 to 1, or, with [reverse], out from 1 to 0. */
        @JvmStatic
        @JvmOverloads
        fun setFadeIn(view: View, duration: Long = DEFAULT_DURATION, reverse: Boolean = false): ObjectAnimator =
            if (reverse) alpha(view, duration, 1f, 0f) else getFadeInAnimator(view, duration)

        /** Scales [view] from its size to [scale] times it, on both axes. */
        @JvmStatic
        fun getScaleAnimator(view: View, duration: Long, scale: Float): ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, scale),
            ).setDuration(duration)

        @JvmStatic
        fun scaleAnimator(view: View, duration: Long, scale: Float): ObjectAnimator = getScaleAnimator(view, duration, scale)

        /** Moves [view] vertically through [values] (translationY, in pixels). */
        @JvmStatic
        fun getSimpleAnimation(view: View, duration: Long, interpolator: TimeInterpolator, vararg values: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values).apply {
                this.duration = duration
                this.interpolator = interpolator
            }

        /** Grows [view] from its current height to [targetHeight] pixels, showing it as it starts. */
        @JvmStatic
        fun getExpandAnimator(view: View, targetHeight: Int): ValueAnimator =
            AnimatorHelper.getHeightAnimator(view, DEFAULT_DURATION, targetHeight.toFloat()).showOnStart(view)

        /**
         * Shrinks [view] from its current height to [targetHeight] pixels; with [hideOnEnd] it is
         * then hidden (GONE).
         */
        @JvmStatic
        @JvmOverloads
        fun getCollapseAnimator(view: View, targetHeight: Int, hideOnEnd: Boolean = false): ValueAnimator =
            AnimatorHelper.getHeightAnimator(view, DEFAULT_DURATION, targetHeight.toFloat()).apply {
                if (hideOnEnd) {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
                }
            }

        /**
         * Shows [view]: it fades in and, when [isExpanding], also slides down from half its height
         * above its place.
         */
        @JvmStatic
        @JvmOverloads
        fun showAnimator(view: View, isExpanding: Boolean = false, duration: Long = DEFAULT_DURATION): ObjectAnimator {
            val holders = mutableListOf(PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
            if (isExpanding) holders.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -view.height / 2f, 0f))
            return ObjectAnimator.ofPropertyValuesHolder(view, *holders.toTypedArray()).setDuration(duration).showOnStart(view)
        }

        /** Fades [view] out to 0. */
        @JvmStatic
        @JvmOverloads
        fun hideAnimator(view: View, duration: Long = DEFAULT_DURATION): ObjectAnimator = alpha(view, duration, view.alpha, 0f)

        private fun alpha(view: View, duration: Long, from: Float, to: Float): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration)

        private fun <T : Animator> T.showOnStart(view: View): T = apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
        }
    }

    object AnimatorHelper {

        /** Animates the alpha of [view] through [values]. */
        @JvmStatic
        fun getAlphaAnimator(view: View, duration: Long, values: FloatArray): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.ALPHA, *values).setDuration(duration)

        /** Animates the layout height of [viewToChange] from its current height to [containerHeight] pixels. */
        @JvmStatic
        fun getHeightAnimator(viewToChange: View, animationDuration: Long, containerHeight: Float): ValueAnimator =
            ValueAnimator.ofInt(viewToChange.height, containerHeight.toInt()).apply {
                duration = animationDuration
                addUpdateListener {
                    viewToChange.layoutParams = viewToChange.layoutParams?.apply { height = it.animatedValue as Int }
                }
            }
    }
}
