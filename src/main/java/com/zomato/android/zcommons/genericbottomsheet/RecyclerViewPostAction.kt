/*
 * Posts a SheetPostRunnable for the sheet to the given recycler view, so it runs later on the
 * view's thread rather than during this call.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPostAction(val sheet: BaseGenericBottomSheet) : Function1<RecyclerView, Unit>
{
    override fun invoke(recyclerView: RecyclerView)
    {
        recyclerView.post(SheetPostRunnable(sheet))
    }
}
