package com.library.zomato.ordering.views.genericbottomsheet

import androidx.core.os.bundleOf
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The ordering pages' server-driven sheet (cart, menu customisation, snippets): the generic sheet
 * under the tag "GenericBottomSheetV2", closing itself when the page under it signals a change.
 */
class GenericBottomSheetV2 : BaseGenericBottomSheet() {

    /** The page under the sheet changed: the sheet, now stale, closes. */
    fun onEventReceived() = dismissSheet(this)

    companion object {
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 = GenericBottomSheetV2().apply {
            arguments = bundleOf("init_model" to data, "KeyCommonsTag" to "GenericBottomSheetV2")
        }
    }
}
