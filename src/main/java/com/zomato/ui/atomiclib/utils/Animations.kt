package com.zomato.ui.atomiclib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.os.SystemClock

/** An animator listener that does nothing, for animations that need one. */
open class DefaultAnimatorListener : AnimatorListenerAdapter()

/** Hides [view] (GONE) when the animation ends. */
class HideViewAnimatorListener(private val view: View?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = View.GONE
    }
}

/**
 * A click listener that ignores a tap coming sooner than [debounceMillis] after the last one it
 * handled, and passes the others to [onViewClicked].
 */
abstract class ViewHolderOwner(private val debounceMillis: Long) : View.OnClickListener {

    private var lastClick = 0L

    abstract fun onViewClicked(v: View?)

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < debounceMillis) return
        lastClick = now
        onViewClicked(v)
    }
}

/** A press shrinks [view] a little and a release restores it. */
object ClickAnimationUtils {

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attachTouch(view: View?) {
        view?.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(PRESSED).scaleY(PRESSED).setDuration(DURATION).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
            }
            false
        }
    }

    /** Plays one press-and-release on [view]. */
    @JvmStatic
    fun applyClickAnimation(view: View?) {
        view ?: return
        view.animate().scaleX(PRESSED).scaleY(PRESSED).setDuration(DURATION)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start() }.start()
    }

    private const val PRESSED = 0.95f
    private const val DURATION = 100L
}

/** Pressing [view] dims it while the finger is down. */
object TouchFeedbackUtils {

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addTouchFeedback(view: View?) {
        view?.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}

/** The window animation of a screen that opens: it fades in over the one below. */
object ActivityTransitionUtils {
    @JvmStatic
    fun applyOpenTransition(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
