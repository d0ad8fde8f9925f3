/*
 * Reads the button's data from the fragment arguments on each access, binds it to the sheet's
 * button and hands the click to a ViewClickDispatcher built with this sheet and that data.
 * onButtonClicked runs the button's click action against the hosting activity while it is still
 * alive, then dismisses the sheet.
 */
package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The sheet asking the user to rate their delivery partner; its button (the arguments' [BUTTON_DATA]) runs its
 * action and closes the sheet.
 */
class RiderRatingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null when the arguments are missing or hold no ButtonData under this key.
     */
    val buttonData: ButtonData?
        get() = arguments?.getSerializable(BUTTON_DATA) as? ButtonData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dine_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ZButton>(R.id.button).apply {
            setButtonData(buttonData)
            // Falls back to an empty ButtonData, so the dispatcher never gets null.
            setOnClickListener(ViewClickDispatcher(11, this@RiderRatingBottomSheet, buttonData ?: ButtonData()))
        }
    }

    companion object {
        const val BUTTON_DATA = "button_data"

        @JvmStatic
        fun onButtonClicked(sheet: RiderRatingBottomSheet, buttonData: ButtonData) {
            // The action runs only while the activity is neither finishing nor destroyed, but the
            // sheet is dismissed in either case.
            sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ActionClickHelper.handleClickAction(buttonData.clickAction, it)
            }
            sheet.dismiss()
        }
    }
}
