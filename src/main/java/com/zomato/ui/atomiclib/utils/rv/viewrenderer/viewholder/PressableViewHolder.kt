package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.core.TargetActionRunnable

/**
 * A row with a view that shows itself pressed for a moment when the row is tapped.
 */
open class PressableViewHolder(itemView: View, val pressedView: View = itemView) : RecyclerView.ViewHolder(itemView) {

    /** Shows [pressedView] pressed for [durationMs] ms. */
    fun showPressed(durationMs: Long = PRESS_DURATION) {
        pressedView.isPressed = true
        pressedView.postDelayed(TargetActionRunnable(this, 19), durationMs)
    }

    private companion object {
        const val PRESS_DURATION = 150L
    }
}
