package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Tells the sheet's completely visible rows that they are, in the sheet's lifecycle. */
class CompletelyVisibleItemNotifier(private val sheet: GenericFormBottomSheet) : Runnable {
    override fun run() {
        sheet.lifecycleScope.launch { NotifyCompletelyVisibleItemEventTask(sheet).invokeSuspend() }
    }
}
