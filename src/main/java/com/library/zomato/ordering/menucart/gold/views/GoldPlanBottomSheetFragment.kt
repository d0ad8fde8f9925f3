package com.library.zomato.ordering.menucart.gold.views

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import java.io.Serializable

/** The gold plan sheet opened from the menu or the cart. */
class GoldPlanBottomSheetFragment : BottomSheetDialogFragment() {

    /** What the sheet opens with: the plan page action, whether the cart opened it, and from where. */
    data class InitModel(
        val data: GoldPlanPageActionData? = null,
        val fromCart: Boolean = false,
        val source: Int = 0
    ) : Serializable

    val sheetBehavior: BottomSheetBehavior<*>?
        get() = (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior

    companion object {
        /** The sheet opens at [height] px, its content's measured height. */
        @JvmStatic
        fun updateSheetHeight(behavior: BottomSheetBehavior<*>?, height: Int) {
            behavior?.peekHeight = height
        }
    }
}
