package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

/** Progress snippet type 1: a horizontal progress bar ([progressView]) whose progress is animated. */
class ProgressType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val progressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
