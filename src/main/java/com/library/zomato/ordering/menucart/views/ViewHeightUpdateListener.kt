package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.android.utils.ViewUtils

/** Gives [view] the animated height (an Int animation) on each frame. */
class ViewHeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        ViewUtils.setHeight(view, animation.animatedValue as Int)
    }
}
