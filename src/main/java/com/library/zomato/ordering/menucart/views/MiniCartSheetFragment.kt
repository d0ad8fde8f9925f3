package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The mini cart sheet of the item customisation page: the cart's items and a right button. */
class MiniCartSheetFragment : BottomSheetDialogFragment() {

    /** What the sheet's buttons do, told to the page that opened it. */
    interface MiniCartActionCallback {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    /** The sheet's setup from the server: its right button. */
    data class MiniCartConfig(val rightButtonData: ButtonData? = null) : Serializable

    var actionCallback: MiniCartActionCallback? = null
    var cartConfig: MiniCartConfig? = null

    fun onCloseClicked() {
        dismiss()
    }
}
