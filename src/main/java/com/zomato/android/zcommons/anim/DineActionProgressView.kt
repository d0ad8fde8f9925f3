package com.zomato.android.zcommons.anim

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.activities.ActionClickListener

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

    /**
     * Shows the view and starts the countdown of [data]; a tap on cancel stops it through the
     * app's shared click listener (kind 1), which also tracks the tap.
     */
    fun setItem(data: DineActionProgressData) {
        visibility = View.VISIBLE
        animator.animate(data)
        cancelButton.setOnClickListener(ActionClickListener(animator.animator, 1, this, data))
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
