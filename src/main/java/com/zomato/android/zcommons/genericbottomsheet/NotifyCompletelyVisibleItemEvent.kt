/*
 * Passes the sheet's recycler view and adapter to notifyCompletelyVisibleItems and skips the call
 * when the adapter is null.
 */
package com.zomato.android.zcommons.genericbottomsheet

suspend fun BaseGenericBottomSheet.notifyCompletelyVisibleItemEvent()
{
    val recyclerView = getRecyclerView()
    adapter?.let { notifyCompletelyVisibleItems(recyclerView, it) }
}
