package com.zomato.dining.search

/** Posted to the sheet: gives its container [height] px, opening it fully when [expand] is set. */
class BottomSheetHeightRunnable(
    private val fragment: DiningSearchBottomSheetFragment,
    private val height: Int,
    private val expand: Boolean
) : Runnable {
    override fun run() {
        fragment.updateBehaviour(DiningSearchBottomSheetFragment.BottomSheetBehaviour(height, expand))
    }
}
