package com.zomato.android.zcommons.referralScratchCard.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener shared by several containers; [kind] selects what a touch does on [target]. Kind
 * 1: a touch on a list ends its running item animations (the cards' slide-in) at once. The touch
 * is never consumed.
 */
class ContainerTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> if (event.actionMasked == MotionEvent.ACTION_DOWN) (target as RecyclerView).itemAnimator?.endAnimations()
        }
        return false
    }
}
