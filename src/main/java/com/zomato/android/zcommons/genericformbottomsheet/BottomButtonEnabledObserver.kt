/*
 * Copies validity updates onto the primary bottom button's enabled state.
 */
package com.zomato.android.zcommons.genericformbottomsheet

internal class BottomButtonEnabledObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        // Only an explicit false stops the update; a null sheet data or a null flag lets the value
        // through.
        if (sheet.bottomSheetData?.shouldCheckSheetValidity == false) {
            return
        }
        sheet.bottomButton.isEnabled = b
    }
}
