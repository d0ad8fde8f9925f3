package com.zomato.ui.lib.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Gives a page shown in a bottom sheet the sheet look: a white card with rounded top corners and a close button above it. */
object BottomSheetStyleUtils {

    /**
     * Clears [dialog]'s window background so the rounded corners of [dataContainer] show, shows
     * [closeButtonContainer], and runs [onClose] when [closeButton] is tapped.
     */
    @JvmStatic
    fun applyStyle(dialog: Dialog?, dataContainer: View?, closeButtonContainer: View?, closeButton: View?, onClose: () -> Unit) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dataContainer?.let {
            val radius = it.resources.getDimension(R.dimen.sushi_corner_radius)
            AtomicViewUtils.setRoundedBackground(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f), ContextCompat.getColor(it.context, R.color.sushi_white), it)
        }
        closeButtonContainer?.visibility = View.VISIBLE
        closeButton?.setOnClickListener { onClose() }
    }
}
