/*
 * Keeps single selection among ZRadioButton6Data items in the adapter. Each such item is selected
 * only if its id equals the emitted item's id, and is then rebound at its own index through
 * updateItem. Items of other types are skipped.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data

internal class RadioButton6SelectionObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ZRadioButton6Data?, Unit> {
    override fun invoke(data: ZRadioButton6Data?) {
        sheet
            .adapter
            ?.items
            ?.forEachIndexed { index, universalRvData ->
                val holderData =
                    universalRvData as? ZRadioButton6Data ?: return@forEachIndexed
                // Matching items are set true and all others false, so a previously selected item
                // is cleared in the same pass.
                holderData.isSelected = holderData.id == data?.id
                sheet.adapter?.updateItem(index, holderData)
            }
    }
}
