package com.application.zomato.feedingindia.cartPage.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shared touch listener of the cart's overlay panels; [kind] selects the panel.
 */
class FailureTouchListener(val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
        // The payment failure panel takes every touch, so the cart under it can't be tapped.
        0 -> true
        else -> false
    }
}
