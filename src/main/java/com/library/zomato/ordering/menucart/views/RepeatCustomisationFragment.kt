package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that offers to repeat a dish's last customisation. Its dispatch listener (kind 13) hands it a click
 * that nothing in the tree describes, so [handleClick] does nothing yet.
 */
class RepeatCustomisationFragment : BottomSheetDialogFragment() {
    fun handleClick() = Unit
}
