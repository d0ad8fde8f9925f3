/*
 * Shows a layout when an animation starts, and hides it afterwards only for a GONE target.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class VisibilityAnimatorListener(val view: LinearLayout, val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // A VISIBLE or INVISIBLE target leaves the view visible at the end.
        if (visibility == View.GONE) {
            view.visibility = visibility
        }
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
