/*
 * Grid layout manager built from the given span config. Every smooth scroll request reuses the
 * sheet's single smoothScroller instance.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SmoothScrollLayoutManager(
    gridSpanConfig: GridSpanConfig,
    val sheet: BaseGenericBottomSheet,
    context: Context
) : SpanLayoutConfigGridLayoutManager(context, spanLayoutConfig = gridSpanConfig) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The target is set before the scroll starts, so each call retargets the same shared
        // scroller object.
        sheet.smoothScroller.targetPosition = position
        startSmoothScroll(sheet.smoothScroller)
    }
}
