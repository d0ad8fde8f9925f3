package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetUtils {
    const val CORNER_RADIUS_DP = 16f

    /**
     * Dresses a sheet: the sheet's own frame is made transparent so [dataContainer] shows with
     * rounded top corners in [backgroundColor]; the cross above it closes the sheet through
     * [interactions]; the sheet opens fully expanded.
     */
    @JvmStatic
    fun setupBottomSheet(
        dialog: Dialog?,
        dataContainer: View?,
        crossButtonContainer: View?,
        crossButton: View?,
        backgroundColor: Int,
        interactions: () -> Unit
    ) {
        val radius = CORNER_RADIUS_DP * (dataContainer?.resources?.displayMetrics?.density ?: 1f)
        dataContainer?.background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        crossButtonContainer?.setOnClickListener { interactions() }
        crossButton?.setOnClickListener { interactions() }
        val sheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
