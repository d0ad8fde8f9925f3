package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Turns the spacing a provider gives for a row into the row's offsets.
 */
object SpacingHelper {

    /** Gives the spacing of the row at a position; null leaves the row without offsets. */
    interface SpacingProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    /** Sets [outRect] to the spacing [provider] gives for the row of [view]. */
    @JvmStatic
    fun setItemOffsets(outRect: Rect, view: View, parent: RecyclerView, provider: SpacingProvider) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val configuration = provider.getSpacingConfiguration(position, view, parent) ?: return
        outRect.set(
            configuration.getLeftSpacing(),
            configuration.getTopSpacing(),
            configuration.getRightSpacing(),
            configuration.getBottomSpacing(),
        )
    }
}
