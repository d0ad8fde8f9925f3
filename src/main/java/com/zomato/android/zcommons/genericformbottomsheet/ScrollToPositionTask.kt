/*
 * Runnable that smooth-scrolls the sheet's list to a stored adapter position, using a
 * PositionSmoothScroller built from the sheet's smoothScrollConfig. If the list has no layout
 * manager when it runs, nothing scrolls.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.utils.PositionSmoothScroller

class ScrollToPositionTask(
    private val sheet: GenericFormBottomSheet,
    private val position: Int
) : Runnable {
    override fun run() {
        val smoothScroller =
            PositionSmoothScroller(
                sheet.smoothScrollConfig,
                null,
                sheet.recyclerView.context
            )
        // startSmoothScroll needs the target position to be set beforehand.
        smoothScroller.targetPosition = position
        sheet.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
