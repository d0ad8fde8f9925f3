/*
 * Passes each emitted batch to HelperAdapter.addItems on the sheet's adapter, whereas
 * ListDataObserver calls setItems; nothing happens while the adapter is null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class ListAdapterObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<List<UniversalRvData>, Unit> {
    override fun invoke(list: List<UniversalRvData>) {
        sheet.adapter?.let { HelperAdapter.addItems(it, list) }
    }
}
