package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

/** When the sheet's list comes to rest, tells the items now completely visible that they are. */
class BottomSheetScrollListener(private val sheet: BaseGenericBottomSheet) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            BaseGenericBottomSheet.notifyCompletelyVisibleItemEvent(sheet)
        }
    }
}
