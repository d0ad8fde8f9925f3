package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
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

    /** What the page under the sheet hears of it: its slide, cart and item changes. */
    interface MiniCartSheetCallbacks {
        fun onMiniCartSlide(offset: Float)
        fun onInteraction(actionItemData: ActionItemData?)
        fun onMenuItemUpdated(
            zMenuItem: ZMenuItem,
            zMenuGroup: ZMenuGroup,
            isFsrReviewLtsEligible: Boolean,
            isAutoAddCTATextChanged: Boolean,
            goldVisible: Boolean?,
        )
        fun onMiniCartVisibilityChanged(isGoldVisible: Boolean)
    }

    var actionCallback: MiniCartActionCallback? = null
    var cartConfig: MiniCartConfig? = null

    /** The sheet's height when collapsed (0 before it is shown). */
    fun getCollapsedHeight(): Int = (dialog as? BottomSheetDialog)?.behavior?.peekHeight ?: 0

    fun onCloseClicked() {
        dismiss()
    }
}
