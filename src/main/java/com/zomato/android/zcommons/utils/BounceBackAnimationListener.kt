package com.zomato.android.zcommons.utils

import android.view.View
import android.view.animation.Animation

/** Ends a bounce back: the view is left at its full, un-animated size. */
class BounceBackAnimationListener(private val helper: ViewAnimationUtils, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        helper.reset(view)
    }
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
