package com.zomato.android.zcommons.genericformbottomsheet

/** Smooth-scrolls the sheet's list to [index]. */
class ScrollToIndexRunnable(private val sheet: GenericFormBottomSheet, private val index: Int) : Runnable {
    override fun run() {
        sheet.recyclerView.smoothScrollToPosition(index)
    }
}
