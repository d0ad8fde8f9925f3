/*
 * Drives one countdown at a time on the views it was given. animate() fills the bar from 0 to MAX
 * with a linear ObjectAnimator and runs the end lambda only if that animation was not cancelled.
 * cancel() stops the run and resets the bar, and each animate call cancels the earlier run first.
 */
package com.zomato.android.zcommons.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Runs a [DineActionProgressData] countdown on a title, a bar and a cancel button: the bar fills
 * over the data's duration, then the action runs; a tap on cancel stops it first.
 */
class DineActionProgressAnimator(
    private val titleView: TextView?,
    private val progressBar: ProgressBar?,
    private val cancelButton: TextView?
) {
    var animator: ObjectAnimator? = null
        private set

    fun animate(data: DineActionProgressData) {
        // Stops any earlier run; its listener then marks itself cancelled, so its end lambda can
        // no longer fire.
        cancel()
        titleView?.text = data.title?.text
        cancelButton?.text = data.cancelButton?.text
        cancelButton?.visibility = if (data.cancelButton == null) View.GONE else View.VISIBLE
        cancelButton?.setOnClickListener {
            cancel()
            data.animCancelLambda.invoke()
        }
        val bar = progressBar
        // With no bar there is nothing to time, so the action runs at once.
        if (bar == null) {
            data.animEndLambda.invoke()
            return
        }
        bar.max = MAX
        bar.progress = 0
        animator = ObjectAnimator.ofInt(bar, "progress", 0, MAX).apply {
            duration = data.durationMillis
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // ObjectAnimator calls onAnimationEnd after a cancel too; this flag keeps a
                // cancelled countdown from running the action.
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) data.animEndLambda.invoke()
                }
            })
            start()
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
        progressBar?.progress = 0
    }

    companion object {
        /**
         * Progress steps per countdown; e.g. the default 3000 ms fills one step every 3 ms.
         */
        const val MAX = 1000
    }
}
