package com.zomato.android.zcommons.baseClasses

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the pages shown as bottom sheets. A page that says it is a full-screen page
 * ([isFullScreenPage]) opens expanded over the whole screen, without a half-open step.
 */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment() {

    open fun isFullScreenPage(): Boolean = false

    override fun onStart() {
        super.onStart()
        if (isFullScreenPage()) expandToFullScreen()
    }

    /** The sheet's container in the dialog, null before the dialog is shown. */
    fun getBottomSheetView(): View? = dialog?.findViewById(R.id.design_bottom_sheet)

    private fun expandToFullScreen() {
        val sheet = getBottomSheetView() ?: return
        sheet.layoutParams = sheet.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
