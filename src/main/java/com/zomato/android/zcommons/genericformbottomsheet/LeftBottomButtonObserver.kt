/*
 * Binds the left bottom button view to emitted button data. When the data carries a click action,
 * a BottomButtonClickListener is attached for it. A null emission changes nothing, so the view
 * keeps whatever it showed before.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.ViewGroup
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.BottomButtonClickListener
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class LeftBottomButtonObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        if (data != null) {
            // The safe cast hands the binder null when the view is not a ViewGroup.
            BottomButtonBinder.bind(sheet.leftBottomButton as? ViewGroup, data)
            val view = sheet.leftBottomButton
            // A listener is set only when clickAction is non-null.
            data
                .clickAction
                ?.let { view.setOnClickListener(BottomButtonClickListener(data, sheet, it)) }
        }
    }
}
