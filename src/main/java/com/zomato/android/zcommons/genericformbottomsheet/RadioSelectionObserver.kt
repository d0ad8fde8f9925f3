/*
 * Applies a radio choice across every ZRadioButtonData item in the adapter. Items whose nested
 * radio id matches the emitted item's are selected and the rest are deselected. The whole list is
 * then refreshed, since any row may have changed.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import kotlin.Pair

internal class RadioSelectionObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<Pair<ZRadioButtonData, Int>, Unit> {
    override fun invoke(data: Pair<ZRadioButtonData, Int>) {
        sheet
            .adapter
            ?.items
            ?.filterIsInstance<ZRadioButtonData>()
            ?.forEach { zr ->
                zr.selected = data.first.radioButtonData?.id == zr.radioButtonData?.id
            }
        // A full notifyDataSetChanged is used because the loop does not track which indices
        // changed.
        sheet.adapter?.notifyDataSetChanged()
    }
}
