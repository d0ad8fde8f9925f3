/*
 * Shows or hides the close button and its container together. Hiding uses GONE, so neither view
 * keeps its layout space.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

internal class CrossButtonVisibilityObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        if (b) {
            sheet.crossButtonContainer.visibility = View.VISIBLE
            sheet.crossButton.visibility = View.VISIBLE
        } else {
            sheet.crossButtonContainer.visibility = View.GONE
            sheet.crossButton.visibility = View.GONE
        }
    }
}
