/*
 * Rebuilds a row of equal-width step labels from the data on each setData call, marking as
 * selected each step whose index is at most the current step.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

/** A row of steps; the steps up to the current one are shown selected. */
class ZTimelineProgressStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setData(data: ZTimelineProgressStepperData?) {
        removeAllViews()
        val steps = data?.steps
        visibility = if (steps.isNullOrEmpty()) GONE else VISIBLE
        steps?.forEachIndexed { index, step ->
            addView(TextView(context).apply {
                text = step.text
                // A null current step gives -1, so no step is selected; with current step 1 of
                // three steps, the first two are selected.
                isSelected = index <= (data?.currentStep ?: -1)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
