package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar whose fill can grow to the progress it holds ([animateProgress], which
 * its runnable `androidx.activity.ViewStateTaskRunnable` posts).
 */
class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    companion object {
        /** Runs the fill of [bar] from empty up to the progress it holds, with the platform's progress animation. */
        @JvmStatic
        fun animateProgress(bar: LinearProgressBar) {
            val target = bar.progress
            bar.progress = 0
            bar.setProgress(target, true)
        }
    }
}
