package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The host of a generic bottom sheet (its parent fragment, else its activity) when it wants the
 * sheet's results instead of having them run by the click action handler.
 */
interface GenericBottomSheetListener {

    /** An action a sheet button hands back to the host. */
    fun onActionItemClicked(data: ActionItemData?) {}

    /** The sheet's form values by field id, sent by a "send_back_result" button. */
    fun onResultReceived(result: Map<String, String?>) {}

    fun onGenericBottomSheetDismissed(dismissed: Boolean, data: GenericBottomSheetData?) {}
}
