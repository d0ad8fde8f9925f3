package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets each row by the spacing its provider gives (left, top, right, bottom in pixels).
 */
open class SpacingDecoration(private val provider: SpacingHelper.SpacingProvider) : RecyclerView.ItemDecoration() {

    interface SpacingConfigurationProvider : SpacingHelper.SpacingProvider

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        SpacingHelper.setItemOffsets(outRect, view, parent, provider)
    }
}
