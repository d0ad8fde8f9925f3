package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context

/** Work the sheet does off its own class: telling completely visible list items they are. */
class GenericBottomSheetHelper(private val sheet: BaseGenericBottomSheet, val context: Context) {

    suspend fun notifyCompletelyVisibleItemEvent() {
        sheet.notifyCompletelyVisibleItemEvent()
    }
}
