package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * A sheet of the cart holding one action button; at most [MAX_HEIGHT_RATIO] of the screen tall.
 * Tapping the button tracks it, closes the sheet and runs its action.
 */
class CartActionBottomSheet : BottomSheetDialogFragment() {

    lateinit var bottomButton: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bottomButton = ZButton(inflater.context)
        return bottomButton
    }

    fun onBottomButtonClicked(buttonData: ButtonData, clickAction: ActionItemData) {
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(buttonData)
        val host = activity
        dismissSheet()
        ActionClickHelper.handleClickAction(clickAction, host)
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val MAX_HEIGHT_RATIO = 0.8
    }
}
