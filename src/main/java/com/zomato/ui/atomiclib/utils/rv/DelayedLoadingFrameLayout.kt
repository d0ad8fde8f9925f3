/*
 * A FrameLayout that, when shouldScheduleLoading is true, calls initViews delay milliseconds after
 * being attached, and at most once, guarded by isLoaded. Detaching cancels the pending call, so a
 * view detached before the delay ends starts the full delay again on its next attach.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DelayedLoadingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val delay: Long = 1000L,
    var shouldScheduleLoading: Boolean? = null
) : FrameLayout(context, attrs) {
    /**
     * isLoaded is set only after initViews runs, so once it is true, later attaches schedule
     * nothing.
     */
    var isLoaded = false
    var initViews: (() -> Unit)? = null
    var runnable: Runnable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (shouldScheduleLoading == true && !isLoaded) {
            // Defer view initialisation until the delay has passed.
            removeCallbacks(runnable)
            runnable =
                Runnable {
                    if (!isLoaded) {
                        initViews?.invoke()
                        isLoaded = true
                    }
                }
            runnable?.also { postDelayed(it, delay) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeCallbacks(runnable)

        runnable = null
    }
}
