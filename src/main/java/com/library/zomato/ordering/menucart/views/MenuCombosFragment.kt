package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The combos sheet of the menu, shown by the menu page under the tag "MenuCombosFragment". */
class MenuCombosFragment : BottomSheetDialogFragment() {

    /** The sheet's close button: the sheet goes away. */
    fun onCloseClicked() {
        dismiss()
    }
}
