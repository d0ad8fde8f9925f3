/*
 * Wraps one indeterminate platform spinner, centred at its natural size inside a frame layout that
 * can fill any bounds.
 */
package com.zomato.ui.atomiclib.atom.progress.progressView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A loading spinner, centred in its bounds.
 */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Being indeterminate, the spinner animates on its own with no progress value to set.
        addView(ProgressBar(context).apply { isIndeterminate = true }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Hears the progress the view shows, from 0 to 1. */
    fun interface ZProgressChangeListener {
        fun onProgressChanged(progress: Float)
    }

    var zProgressChangeListener: ZProgressChangeListener? = null
}
