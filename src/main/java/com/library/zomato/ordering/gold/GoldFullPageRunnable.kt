package com.library.zomato.ordering.gold

import com.zomato.android.zcommons.utils.BottomButtonBinder

/** Tints the status bar with [color] while the full-page sheet of [fragment] is still shown. */
class GoldFullPageRunnable(
    private val fragment: GoldFullPageFragment,
    private val color: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val activity = fragment.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        BottomButtonBinder.setStatusBarColor(activity, color)
    }
}
