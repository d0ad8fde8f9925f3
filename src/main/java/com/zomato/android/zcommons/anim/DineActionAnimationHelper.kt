package com.zomato.android.zcommons.anim

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Plays a [DineActionProgressData] countdown in a page's pay container: while it runs the
 * container shows instead of the page's own button, which comes back when it ends or is cancelled.
 */
class DineActionAnimationHelper(
    private val titleRef: WeakReference<out TextView?>,
    private val progressRef: WeakReference<out ProgressBar?>,
    private val actionButtonRef: WeakReference<out TextView?>,
    private val pageButtonRef: WeakReference<out View?>,
    private val containerRef: WeakReference<out View?>
) {
    private var animator: DineActionProgressAnimator? = null

    fun handleProgress(data: DineActionProgressData) {
        animator?.cancel()
        containerRef.get()?.visibility = View.VISIBLE
        pageButtonRef.get()?.visibility = View.INVISIBLE
        val wrapped = DineActionProgressData(
            title = data.title,
            durationMillis = data.durationMillis,
            cancelButton = data.cancelButton,
            animCancelLambda = { restore(); data.animCancelLambda.invoke() },
            animEndLambda = { restore(); data.animEndLambda.invoke() }
        )
        animator = DineActionProgressAnimator(titleRef.get(), progressRef.get(), actionButtonRef.get()).also { it.animate(wrapped) }
    }

    /** Same as [handleProgress]. */
    fun showProgress(data: DineActionProgressData) = handleProgress(data)

    fun cancel() {
        animator?.cancel()
        restore()
    }

    private fun restore() {
        containerRef.get()?.visibility = View.GONE
        pageButtonRef.get()?.visibility = View.VISIBLE
    }
}
