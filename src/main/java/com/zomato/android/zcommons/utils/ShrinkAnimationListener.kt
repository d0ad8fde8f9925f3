package com.zomato.android.zcommons.utils

import android.view.View
import android.view.animation.Animation

/** Ends a press "shrink": the view is put back to its full scale by the helper's bounce. */
class ShrinkAnimationListener(private val helper: ViewAnimationUtils, private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) {
        helper.bounceBack(view)
    }
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
