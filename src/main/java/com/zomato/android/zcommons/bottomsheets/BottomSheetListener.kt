package com.zomato.android.zcommons.bottomsheets

/** Implemented by a host activity that wants to hear about the bottom sheets it shows. */
interface BottomSheetListener {
    /** Called when a bottom sheet shown over the host is destroyed. */
    fun onBottomSheetDestroyed() {}

    /** True when sheets over the host keep a fixed height instead of re-measuring their content. */
    fun shouldFixSheetHeight(): Boolean
}
