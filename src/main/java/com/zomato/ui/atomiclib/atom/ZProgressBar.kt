package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A determinate progress bar (progress 0 to max) whose colour can come from server data.
 */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = false
    }

    /** Tints the progress with [color]; a colour that does not resolve leaves the tint alone. */
    fun setProgressColor(color: ColorData?) {
        AtomicViewUtils.getColorFromData(context, color)?.let { progressTintList = ColorStateList.valueOf(it) }
    }
}
