package com.zomato.android.zcommons.genericbottomsheet

/** Rechecks the sheet's height once the bottom container has been laid out. */
class ContainerPostRunnable(private val sheet: BaseGenericBottomSheet) : Runnable {
    override fun run() {
        sheet.scheduleLayoutRefresh()
    }
}
