/*
 * Posts a CompletelyVisibleItemNotifier to the RecyclerView's message queue, so the
 * completely-visible check runs on a later main-loop turn rather than inside the current callback.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

internal class CompletelyVisibleScrollListener(
    private val sheet: GenericFormBottomSheet
) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        it.post(CompletelyVisibleItemNotifier(sheet))
    }
}
