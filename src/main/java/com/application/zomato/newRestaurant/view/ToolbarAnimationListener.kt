package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import com.application.zomato.R

/**
 * Ends the menu page's toolbar swap once its animation ends: with [hideToolbar] the toolbar is gone
 * and the actions row shows, otherwise the other way round. A cancelled animation leaves the views
 * as the next one sets them.
 */
class ToolbarAnimationListener(
    private val activity: Activity,
    private val hideToolbar: Boolean,
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        activity.findViewById<View>(R.id.toolbar)?.visibility = if (hideToolbar) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.actionsContainer)?.visibility = if (hideToolbar) View.VISIBLE else View.GONE
    }
}
