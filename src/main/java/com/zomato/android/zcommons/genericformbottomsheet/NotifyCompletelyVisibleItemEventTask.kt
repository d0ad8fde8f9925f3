/*
 * Dispatches completely-visible item events for the sheet's list, and skips the call when no
 * adapter is attached yet.
 */
package com.zomato.android.zcommons.genericformbottomsheet

internal class NotifyCompletelyVisibleItemEventTask(
    private val sheet: GenericFormBottomSheet
) {
    suspend fun invokeSuspend() {
        val recyclerView = sheet.recyclerView
        val adapter = sheet.adapter ?: return
        sheet.dispatchCompletelyVisibleItemEvents(
            recyclerView,
            adapter
        )
    }
}
