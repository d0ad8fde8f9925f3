package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import com.zomato.android.zcommons.tracking.ZCommonsTracker
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * View animations shared by pages: fades, press bounce, and the "nudges" that draw the eye to a
 * button (a glow or pulse while it is new, a tooltip at most once per cooldown). A nudge counts
 * as active for [glowDuration] x [glowCount] ms after it starts; taps on the button inside that
 * window are reported as nudge taps.
 */
object ViewAnimationUtils {

    const val FADE_DURATION = 250L

    /** Length of one glow cycle and how many cycles a glow runs. */
    const val glowDuration = 1200L
    const val glowCount = 3

    /** Delay before a glow starts, and the pause between its cycles. */
    const val glowDelay = 500L
    const val glowInterval = 800L

    /** Where the glow highlight starts on the button, as a fraction of its width and height. */
    const val glowX = 0.5f
    const val glowY = 0.5f

    /** Tooltips sit above their anchor, stay this long, and come back only after the cooldown. */
    const val tooltipGravity = Gravity.TOP
    const val tooltipDuration = 4000L
    const val TOOLTIP_COOLDOWN = 24 * 60 * 60 * 1000L
    const val MAX_TOOLTIPS_PER_KEY = 3

    private val tooltipShownCount = HashMap<String, Int>()

    private val tooltipHideRunnables = WeakHashMap<View, Runnable>()

    @JvmStatic
    fun getInstance(): ViewAnimationUtils = this

    // ----- Visibility -----

    /** Fades [view] in (made visible first) or out (gone at the end). */
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean) {
        view ?: return
        view.animate().cancel()
        if (visible) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.alpha = 1f
                }
            }).start()
        }
    }

    /** Slides [view] in from below; with [reverse] it slides back down. */
    @JvmStatic
    fun animate(view: View?, reverse: Boolean) {
        view ?: return
        val distance = (view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels / 4).toFloat()
        view.translationY = if (reverse) 0f else distance
        view.animate().translationY(if (reverse) distance else 0f).setDuration(FADE_DURATION).start()
    }

    // ----- Press bounce -----

    /** Second half of a press: back from the shrunk size with a bounce. */
    fun bounceBack(view: View) {
        val bounce = ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        bounce.interpolator = BounceInterpolator()
        bounce.duration = 300L
        bounce.setAnimationListener(BounceBackAnimationListener(this, view))
        view.startAnimation(bounce)
    }

    /** Leaves [view] at full size with no animation attached. */
    fun reset(view: View) {
        view.clearAnimation()
        view.scaleX = 1f
        view.scaleY = 1f
    }

    // ----- Nudges -----

    /** True while a nudge that started at [startTime] (0: never) is still running. */
    @JvmStatic
    fun isGlowActive(startTime: Long): Boolean =
        startTime != 0L && System.currentTimeMillis() - startTime <= glowDuration * glowCount

    /** Same as [isGlowActive]. */
    @JvmStatic
    fun isGlowTapValid(startTime: Long): Boolean = isGlowActive(startTime)

    /** Reports a tap on a nudged button: event name, nudge key, button text and two nudge values. */
    @JvmStatic
    fun logEvent(eventName: String, key: String, text: String?, value1: String?, value2: String?) {
        ZCommonsTracker.trackEvent(eventName, key, text, value1, value2)
    }

    /** Same as [logEvent]. */
    @JvmStatic
    fun trackGlowTap(eventName: String, key: String, text: String?, value1: String?, value2: String?) =
        logEvent(eventName, key, text, value1, value2)

    /** Same as [logEvent]. */
    @JvmStatic
    fun logGlowTap(eventName: String, key: String, text: String?, value1: String?, value2: String?) =
        logEvent(eventName, key, text, value1, value2)

    /** Reports a click on the button nudged under [key]. */
    @JvmStatic
    fun trackButtonClick(trackingData: Any?, key: String) {
        ZCommonsTracker.trackEvent("ButtonClick", key, trackingData?.toString())
    }

    /** Ends the nudge of [key]: its animator is cancelled. */
    @JvmStatic
    fun stopGlowAnimation(animator: Animator?, key: String) {
        animator?.cancel()
        stopGlow(key)
    }

    /** Same as [stopGlowAnimation], for a pulse. */
    @JvmStatic
    fun stopPulse(animator: Animator?, key: String) = stopGlowAnimation(animator, key)

    /** A glow without a held animator: nothing runs, so nothing is left to end. */
    @JvmStatic
    fun stopGlow(key: String) {
    }

    // ----- Tooltips -----

    /** True when no tooltip was shown yet ([lastShownAt] 0) or the cooldown since the last one passed. */
    @JvmStatic
    fun hasTooltipCooldownPassed(lastShownAt: Long): Boolean =
        lastShownAt == 0L || System.currentTimeMillis() - lastShownAt >= TOOLTIP_COOLDOWN

    /** True while the tooltip of [key] was shown fewer than [MAX_TOOLTIPS_PER_KEY] times. */
    @JvmStatic
    fun shouldShowTooltip(key: String): Boolean = (tooltipShownCount[key] ?: 0) < MAX_TOOLTIPS_PER_KEY

    /**
     * Fades in [tooltipView] with [text] (when it is a text view), then hides it after
     * [duration] ms; counts one show for [key]. Returns the running fade-in.
     */
    @JvmStatic
    fun showTooltip(tooltipView: View?, gravity: Int, duration: Long, key: String, text: String?): ObjectAnimator? {
        tooltipView ?: return null
        tooltipShownCount[key] = (tooltipShownCount[key] ?: 0) + 1
        if (tooltipView is TextView && text != null) tooltipView.text = text
        (tooltipView as? TextView)?.gravity = gravity or Gravity.CENTER_HORIZONTAL
        tooltipView.alpha = 0f
        tooltipView.visibility = View.VISIBLE
        tooltipHideRunnables[tooltipView]?.let { tooltipView.removeCallbacks(it) }
        // The runnable holds its view weakly, so the map's weak key can still be let go.
        val viewRef = WeakReference(tooltipView)
        val hide = Runnable {
            viewRef.get()?.let {
                tooltipHideRunnables.remove(it)
                animateVisibility(it, false)
            }
        }
        tooltipHideRunnables[tooltipView] = hide
        tooltipView.postDelayed(hide, duration)
        return ObjectAnimator.ofFloat(tooltipView, View.ALPHA, 0f, 1f).apply {
            this.duration = FADE_DURATION
            start()
        }
    }
}
