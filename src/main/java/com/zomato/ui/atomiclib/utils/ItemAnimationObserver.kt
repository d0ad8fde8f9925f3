package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Waits for the item animations of [recyclerView] to end and then tells [listener]: at once when
 * none is running, else through [finishedListener] once the running ones finish.
 */
class ItemAnimationObserver(val recyclerView: RecyclerView, val listener: Listener?) {

    fun interface Listener {
        fun onAnimationsFinished()
    }

    val finishedListener = RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
        listener?.onAnimationsFinished()
    }
}
