package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The combos sheet of the menu, shown by the menu page under the tag "MenuCombosFragment". */
class MenuCombosFragment : BottomSheetDialogFragment() {

    /** The adapter of the sheet's combo list. */
    var adapter: UniversalAdapter? = null

    /** The sheet's close button: the sheet goes away. */
    fun onCloseClicked() {
        dismiss()
    }
}
