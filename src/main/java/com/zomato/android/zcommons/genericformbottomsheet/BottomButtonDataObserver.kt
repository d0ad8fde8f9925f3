/*
 * Binds the primary bottom button to emitted button data. A missing size or type falls back to
 * "large" and "solid". Any isActionDisabled other than 1, including null, leaves the button
 * enabled, and a null emission hides it.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class BottomButtonDataObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        if (data != null) {
            // These setters change the passed ButtonData in place before setButtonData reads it.
            data.setSize((data.size ?: "large"))
            data.setType((data.type ?: "solid"))
            val button = sheet.bottomButton
            button.setButtonData(data, R.dimen.dimen_0)
            sheet.bottomButton.isEnabled = data.isActionDisabled != 1
        } else {
            sheet.bottomButton.visibility = View.GONE
        }
    }
}
