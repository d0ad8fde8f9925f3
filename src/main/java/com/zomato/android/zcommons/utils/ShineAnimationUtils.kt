package com.zomato.android.zcommons.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.zomato.android.zcommons.tracking.ZCommonsTracker

/**
 * The "shine" nudge: a highlight that sweeps across a button while the button is new. A shine
 * runs for [SHINE_WINDOW] ms after it starts; each key shines at most [MAX_SHINES_PER_KEY]
 * times per session.
 */
object ShineAnimationUtils {
    const val SHINE_WINDOW = 6000L
    const val SWEEP_DURATION = 1200L
    const val MAX_SHINES_PER_KEY = 3

    /** Where the sweep starts, as a fraction of the button's width and height. */
    const val glowStartX = -1f
    const val glowStartY = 0f

    private val shineCount = HashMap<String, Int>()
    private val stopped = HashSet<String>()

    /** True when no shine ran yet ([startedAt] 0) or the one that started then is still running. */
    @JvmStatic
    fun isShineEligible(startedAt: Long): Boolean =
        startedAt == 0L || System.currentTimeMillis() - startedAt <= SHINE_WINDOW

    @JvmStatic
    fun isShineEnabled(key: String): Boolean = !stopped.contains(key) && (shineCount[key] ?: 0) < MAX_SHINES_PER_KEY

    /** Sweeps [shineView] across its parent from ([startX], [startY]) of its width/height, repeating. */
    @JvmStatic
    fun startShine(shineView: View?, startX: Float, startY: Float, key: String, text: String?): ObjectAnimator? {
        shineView ?: return null
        shineCount[key] = (shineCount[key] ?: 0) + 1
        shineView.visibility = View.VISIBLE
        val width = ((shineView.parent as? View)?.width ?: shineView.width).toFloat()
        shineView.translationY = startY * shineView.height
        return ObjectAnimator.ofFloat(shineView, View.TRANSLATION_X, startX * width, width).apply {
            duration = SWEEP_DURATION
            repeatCount = (SHINE_WINDOW / SWEEP_DURATION).toInt() - 1
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    @JvmStatic
    fun trackShineEvent(eventName: String, key: String, text: String?, value1: String?, value2: String?) {
        ZCommonsTracker.trackEvent(eventName, key, text, value1, value2)
    }

    /** Ends the shine of [key] for the session. */
    @JvmStatic
    fun stopShine(animator: ObjectAnimator?, key: String) {
        animator?.cancel()
        (animator?.target as? View)?.visibility = View.GONE
        stopped.add(key)
    }

    /** Forgets what is known about the shine of [key], as when its page goes away. */
    @JvmStatic
    fun clearShine(key: String) {
        stopped.remove(key)
    }
}
