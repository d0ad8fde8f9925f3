package com.library.zomato.ordering.dine.checkoutCart.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Takes every touch, so nothing behind the view receives it. */
class ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
