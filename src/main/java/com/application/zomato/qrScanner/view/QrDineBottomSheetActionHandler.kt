package com.application.zomato.qrScanner.view

import android.app.Activity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/**
 * The button of the sheet shown when a scanned code could not be resolved: the sheet is gone, so
 * the scanner of [qrActivity] runs again (while [activity] is alive).
 */
class QrDineBottomSheetActionHandler(
    private val qrActivity: QrCaptureActivity,
    private val activity: Activity
) : DineBottomSheet.ActionListener {

    override fun onButtonClicked(data: ZDineBottomSheetData?) {
        qrActivity.isDineBottomSheetShown = false
        if (activity.isFinishing || activity.isDestroyed) return
        qrActivity.resumeScanning()
    }
}
