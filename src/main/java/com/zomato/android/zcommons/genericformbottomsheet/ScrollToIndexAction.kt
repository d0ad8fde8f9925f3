/*
 * Schedules a smooth scroll of the sheet's list to the stored index. It posts a
 * ScrollToIndexRunnable on the sheet's RecyclerView with a 250 ms delay.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToIndexAction(
    private val sheet: GenericFormBottomSheet,
    private val index: Int
) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        sheet.recyclerView.postDelayed(
            ScrollToIndexRunnable(
                sheet,
                index
            ),
            250
        )
    }
}
