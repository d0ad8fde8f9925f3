package com.zomato.android.zcommons.anim

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Shows a [DineActionProgressData] countdown: its title, the filling bar and the cancel button. */
class DineActionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val titleView = TextView(context)
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    val cancelButton = TextView(context)
    val animator = DineActionProgressAnimator(titleView, progressBar, cancelButton)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(cancelButton)
    }

    /** Shows the view and starts the countdown of [data]. */
    fun setItem(data: DineActionProgressData) {
        visibility = View.VISIBLE
        animator.animate(data)
    }

    companion object {
        /** Stops the countdown of [view] and hides it. */
        @JvmStatic
        fun stopProgress(view: DineActionProgressView?) {
            view ?: return
            view.animator.cancel()
            view.visibility = View.GONE
        }
    }
}
