/*
 * Provides one scale animation shared by the icon pops. AnimationHelper scales a view from 1 to
 * 1.33 and back on both axes over a given time. AnimationsHelper and IconAnimator are single
 * instances that call it with 300 ms.
 */
package com.zomato.ui.android.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** The pop of a tapped icon (a like, a bookmark): it grows by a third and settles back. */
class AnimationHelper private constructor() {

    /**
     * Both axes run in one set, so the view grows evenly. The duration covers the whole grow and
     * shrink: 300 ms gives about 150 ms each way.
     */
    fun animateView(view: View, duration: Long) {
        AnimatorSet().apply {
            this.duration = duration
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, POP_SCALE, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, POP_SCALE, 1f)
            )
            start()
        }
    }

    companion object {
        private const val POP_SCALE = 1.33f
        /**
         * Created eagerly; the private constructor keeps this the only instance.
         */
        private val INSTANCE = AnimationHelper()

        @JvmStatic
        fun instance(): AnimationHelper = INSTANCE
    }
}

/** The like icon's pop. */
class AnimationsHelper private constructor() {

    fun playLikeAnimation(view: View) = AnimationHelper.instance().animateView(view, LIKE_DURATION)

    companion object {
        private const val LIKE_DURATION = 300L
        private val INSTANCE = AnimationsHelper()

        @JvmStatic
        fun getInstance(): AnimationsHelper = INSTANCE
    }
}

/** A tapped icon's pop. */
class IconAnimator private constructor() {

    fun animate(view: View) = AnimationHelper.instance().animateView(view, ICON_DURATION)

    companion object {
        private const val ICON_DURATION = 300L
        private val INSTANCE = IconAnimator()

        @JvmStatic
        fun getInstance(): IconAnimator = INSTANCE
    }
}
