package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment

/**
 * Touch listener shared by several screens; the touch is never consumed.

 * @property target the object that reacts to the touch.
 * @property kind selects how [target] is cast and what it does.
 * */

class ClickHandlerTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The cast for each kind throws ClassCastException if target is not of the matching type.
        when (kind) {
            // A touch stops the carousel auto scroll and drops every pending callback on its
            // handler.
            0 -> (target as MenuCustomisationCarouselVH).apply {
                carouselData?.autoScrollCarousel = false
                handler.removeCallbacksAndMessages(null)
            }
            1 -> (target as CartTarget).apply {
                onTouched()
            }
            else -> (target as OrderSchedulingTabFragment).apply {
                hasUserTouched = true
            }
        }
        // False lets the view still handle the touch, so scrolls and clicks keep working.
        return false
    }
}
