package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import android.view.View
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A form sheet's side-by-side bottom button: a tap runs [action] as the sheet's bottom button would. */
class BottomButtonClickListener(
    private val data: ButtonData,
    private val sheet: GenericFormBottomSheet,
    private val action: ActionItemData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.onBottomButtonClicked(action)
    }
}
