package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Waits for the first layout of [recyclerView] after a (re)load and then runs the action a screen
 * left pending for it; [reset] starts waiting again.
 */
class RecyclerLoadHelper(val recyclerView: RecyclerView) : PendingActionHolder {

    override var pendingAction: Runnable? = null
        set(value) {
            field = value
            if (loaded) runPending()
        }

    private var loaded = false

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!loaded && (recyclerView.adapter?.itemCount ?: 0) > 0) {
                loaded = true
                runPending()
            }
        }
    }

    fun reset() {
        loaded = false
    }

    private fun runPending() {
        val action = pendingAction ?: return
        pendingAction = null
        action.run()
    }
}
