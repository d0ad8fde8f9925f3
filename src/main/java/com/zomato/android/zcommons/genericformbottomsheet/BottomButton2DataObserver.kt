/*
 * Binds the second bottom button to emitted button data. A missing size or type defaults to
 * "large" and "solid". The button is enabled unless isActionDisabled equals 1, and a null emission
 * hides it.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class BottomButton2DataObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        if (data != null) {
            // The defaults are written into the ButtonData object itself before binding, so later
            // readers of the same object see them too.
            data.setSize((data.size ?: "large"))
            data.setType((data.type ?: "solid"))
            val button = sheet.bottomButton2
            button.setButtonData(data, R.dimen.dimen_0)
            sheet.bottomButton2.isEnabled = data.isActionDisabled != 1
        } else {
            sheet.bottomButton2.visibility = View.GONE
        }
    }
}
