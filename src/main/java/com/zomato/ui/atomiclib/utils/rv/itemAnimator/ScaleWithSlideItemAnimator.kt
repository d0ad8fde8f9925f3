package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Animates a list whose new rows arrive in a target area: an added row inside the area slides in
 * from its right edge (by the area's width) while it grows from 90% and fades in; other added
 * rows only grow and fade in, and rows the callback excludes only fade. Every step lasts
 * [duration] ms. Around a change, the callback collapses the old row and, once the new row is in,
 * scrolls a sliding target and updates it.
 */
open class ScaleWithSlideItemAnimator(
    private val duration: Long,
    private val targetView: TargetView,
    private val callback: Callback?,
) : ZBaseItemAnimator() {

    /** The area (in list coordinates) where new rows arrive, and how many cards it holds. */
    class TargetView(val rect: Rect, val cardCount: Float)

    interface Callback {
        fun isSlideTarget(itemView: View): Boolean
        fun unsetExpanded(holder: RecyclerView.ViewHolder)
        fun isScaleExcluded(itemView: View): Boolean
        fun collapseHolder(holder: RecyclerView.ViewHolder)
        fun scheduleHorizontalScroll(holder: RecyclerView.ViewHolder)
        fun scheduleHolderUpdate(holder: RecyclerView.ViewHolder)
    }

    init {
        addDuration = duration
        removeDuration = duration
        moveDuration = duration
        changeDuration = duration
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        if (callback?.isScaleExcluded(view) == true) {
            super.animateAddImpl(holder)
            return
        }
        val inTarget = Rect(view.left, view.top, view.right, view.bottom).intersect(targetView.rect)
        view.scaleX = SCALE_FROM
        view.scaleY = SCALE_FROM
        if (inTarget) view.translationX = targetView.rect.width().toFloat()
        val animation = view.animate()
        addAnimations.add(holder)
        animation.alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) = dispatchAddStarting(holder)

                override fun onAnimationCancel(animator: Animator) {
                    view.alpha = 1f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.translationX = 0f
                }

                override fun onAnimationEnd(animator: Animator) {
                    animation.setListener(null)
                    dispatchAddFinished(holder)
                    addAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    override fun animateChangeImpl(changeInfo: ChangeInfo) {
        changeInfo.oldHolder?.let { callback?.unsetExpanded(it) }
        val newHolder = changeInfo.newHolder
        super.animateChangeImpl(changeInfo)
        newHolder ?: return
        newHolder.itemView.postDelayed({
            if (callback?.isSlideTarget(newHolder.itemView) == true) {
                callback.collapseHolder(newHolder)
                callback.scheduleHorizontalScroll(newHolder)
            }
            callback?.scheduleHolderUpdate(newHolder)
        }, duration)
    }

    private companion object {
        const val SCALE_FROM = 0.9f
    }
}
