/*
 * Routes a view's touch events by kind to one of three targets. Kind 0 forwards the event to a tab
 * fragment's time-slot list. Kind 1 returns the scratch-card activity's handler result. Any other
 * kind clears a chat window's touch target.
 */
package com.library.zomato.ordering.orderscheduling

import android.view.MotionEvent
import android.view.View
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow

class OrderSchedulingTouchListener (val target : Any, val kind : Int) : View.OnTouchListener{

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(kind) {
            0 -> {
                (target as OrderSchedulingTabFragment).apply {
                    rvTimeSlots.onTouchEvent(event)
                    // Returning false leaves the event unconsumed, so the touched view still
                    // handles it after the list has seen it.
                    return false
                }
            }
            1 -> {(target as DetailedScratchCardActivityV2).apply {
                // Only this branch can consume the event, depending on the handler's result.
                return DetailedScratchCardActivityV2.onScratchCardTouch(this, event)
            }
            }
            else -> {(target as ChatWindow).apply {
                this.touchTarget = null
                return false
            }
            }
        }
        return false
    }
}
