package com.application.zomato.newRestaurant.view

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The sheet of navigation actions the menu page shows under the tag "NavigationActionSheet". */
class NavigationActionSheet : BottomSheetDialogFragment() {

    /** The page the sheet is shown on: it runs the action the user picks. */
    interface ActionSheetListener {
        fun onActionItemClick(data: ActionItemData)
    }

    companion object {
        private const val KEY_DATA = "navigation_action_sheet_data"

        /** A sheet of [data]'s actions. */
        @JvmStatic
        fun newInstance(data: OpenNavigationActionSheetData?): NavigationActionSheet =
            NavigationActionSheet().apply {
                arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
            }
    }
}
