package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Set on the game row while it scrolls on its own: it takes every touch, so the user can't drag it. */
class ScrollTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
