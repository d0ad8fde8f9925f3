package com.zomato.android.zcommons.genericbottomsheet

/** Rechecks the sheet's height once the list has been laid out. */
class SheetPostRunnable(private val sheet: BaseGenericBottomSheet) : Runnable {
    override fun run() {
        sheet.scheduleLayoutRefresh()
    }
}
