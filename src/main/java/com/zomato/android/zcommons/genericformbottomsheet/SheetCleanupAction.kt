/*
 * Resets the sheet's bottom buttons and then its state. It does this only while the fragment is
 * attached and its activity is neither finishing nor destroyed, so a late call after teardown does
 * nothing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.fragment.app.Fragment

internal class SheetCleanupAction(
    private val sheet: GenericFormBottomSheet
) : Function0<Unit> {
    override fun invoke() {
        sheet
            .takeIf(Fragment::isAdded)
            ?.activity
            ?.takeIf { !(it.isFinishing || it.isDestroyed) }
            ?.let {
                sheet.resetBottomButtons()
                sheet.resetSheetState()
            }
    }
}
