package com.zomato.android.zcommons.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ClickAnimationUtils {
    const val PRESSED_SCALE = 0.95f
    const val DURATION = 100L

    /** Makes [view] shrink a little while pressed and come back on release. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun attachTouch(view: View?) {
        view?.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
            }
            false
        }
    }

    /** Turns the press animation of [view] on or off. */
    @JvmStatic
    fun applyClickAnimation(view: View?, enabled: Boolean) {
        if (enabled) attachTouch(view) else view?.setOnTouchListener(null)
    }
}
